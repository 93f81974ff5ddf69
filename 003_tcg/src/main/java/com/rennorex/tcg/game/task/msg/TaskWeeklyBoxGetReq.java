/*
 * Handles the client's request to open a weekly activity box. It passes the box id to the weekly
 * task data and shows the result to the player. Unlike the daily request, it has no activity hook
 * on success.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 领取每周任务活跃宝箱奖励 の 请求
 *
 */
@MsgDef(codec = 1, a = 100, b = 22, from = 0, to = 2, title = "领取每周任务活跃宝箱奖励 の 请求", hasContent = true)
@MsgInputData(type = TaskWeeklyBoxGetReq.Req.class)
public class TaskWeeklyBoxGetReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        // This handler gets the master from the message itself, while the daily request is given
        // the master as a parameter.
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.task.weekly.getBox(req.boxId);
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "")
    public static class Req {
        /**
         * 宝箱ID
         */
        @ApiField(note = "宝箱ID")
        public int boxId;
    }
}
