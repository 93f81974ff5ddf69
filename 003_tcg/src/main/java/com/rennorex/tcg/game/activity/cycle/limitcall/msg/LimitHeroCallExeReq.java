/*
 * Handles a client request to run a limited hero call. The JSON body is parsed into a Req, and its
 * callType is handed to the player's activity state, which performs the call itself.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1017, b = 3, from = 0, to = 2, title = "限定英雄召唤执行 の 请求", hasContent = false)
@MsgInputData(type = LimitHeroCallExeReq.Req.class)
public class LimitHeroCallExeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // callExe runs with the LIMIT_CALL operation set, and the operation is cleared as soon as
        // it returns.
        master.cur.op.setOperation(GDOperation.LIMIT_CALL);
        master.activity.cycle.limitHeroCall.callExe(req.callType);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "限定英雄召唤执行 の 请求")
    static public class Req {
        @ApiField(note = "召唤方式", description = "")
        public int callType;
    }
}
