/*
 * Handles a client request to perform an elite call. Req carries only the call type. The call runs
 * with the ELITC_CALL operation set on the player, and the operation is cleared immediately after.
 */
package com.rennorex.tcg.game.activity.cycle.call.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精英召唤执行
 *
 */
@MsgDef(codec = 1, a = 1003, b = 3, from = 0, to = 2, title = "精英召唤执行 の 请求", hasContent = false)
@MsgInputData(type = EliteCallExeReq.Req.class)
public class EliteCallExeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        EliteCallExeReq.Req req = msg.jsonValue(EliteCallExeReq.Req.class);

        master.cur.op.setOperation(GDOperation.ELITC_CALL);
        // The return value of callExe is not examined here, and no notice is sent from this
        // handler.
        master.activity.cycle.eliteCall.callExe(req.callType);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "精英召唤执行 の 请求")
    public static class Req {

        @ApiField(note = "召唤方式", description = "")
        public int callType;
    }
}
