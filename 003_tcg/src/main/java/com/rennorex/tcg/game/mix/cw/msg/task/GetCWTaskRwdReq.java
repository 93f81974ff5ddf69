/*
 * Handles a request to claim a country-war task reward. The JSON body gives the task id, the
 * master's task data performs the claim, the result is shown to the player, and country-war
 * participation is recorded.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * @模块: 国战
 * @机能: 领取任务奖励
 */
@MsgDef(
        codec = 1, a = 50000, b = 83,
        from = 2, to = 0,
        title = "领取国战任务奖励 の 请求",
        hasContent = true)
@MsgInputData(type = GetCWTaskRwdReq.Req.class)
public class GetCWTaskRwdReq extends GameMsgInput{


    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        EcResult r = master.mix.cw.task.getTaskRwd(req.taskId);

        Game.common.notice.message(master,r,true);

        // Runs after the notice, whether the claim succeeded or failed.
        SA.stat.participate.record(master, GDFunc.COUNTRY_WAR);
    }


    @ApiClass(note = "领取国战任务奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "任务id")
        public int taskId;
    }
}
