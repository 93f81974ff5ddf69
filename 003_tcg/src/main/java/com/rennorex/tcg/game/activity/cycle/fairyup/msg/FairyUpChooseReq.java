/*
 * Handles the client's choice of an item by tid, passing it straight to the master's fairy-up
 * state.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1048, b = 5, from = 0, to = 2, title = "选择仙器 の 请求", hasContent = false)
@MsgInputData(type = FairyUpChooseReq.Req.class)
public class FairyUpChooseReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        FairyUpChooseReq.Req input = msg.jsonValue(FairyUpChooseReq.Req.class);
        EcResult r = master.activity.cycle.fairyUp.choose(input.tid);
        // Unlike the call and reward handlers, the result is sent as a notice whether it succeeded
        // or failed. No operation tag is set, and no participation is recorded.
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "选择仙器 の 请求参数")
    public static class Req {
        @ApiField(note = "仙器id", description = "")
        public int tid;
    }
}
