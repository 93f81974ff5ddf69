/*
 * Handles a request to claim a country-war renown reward. The JSON body is parsed into the nested
 * Req, its tid is passed to the master's task data, and the returned result is shown to the
 * player.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 50000, b = 85,
        from = 2, to = 0,
        title = "领取国战名望奖励 の 请求",
        hasContent = true)
@MsgInputData(type = GetCWDignitaryRwdReq.Req.class)
public class GetCWDignitaryRwdReq extends GameMsgInput{
    @Override
    public void handle(Msg msg, MasterPO master) {
        // The body is decoded as Req, the same type declared in MsgInputData, so the field names
        // must match what the client sends.
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.mix.cw.task.getDignitaryRwd(req.tid);
        Game.common.notice.message(master,r,true);
    }


    @ApiClass(note = "领取国战名望奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "奖励id")
        public int tid;
    }
}
