/*
 * Handles a client request to claim a reward tied to the elite-call count. The reward id from Req
 * is passed to eliteCall.getCallReward while ELITC_CALL_BOX is set as the current operation.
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
 * 兑换召唤次数奖励
 *
 */
@MsgDef(codec = 1, a = 1003, b = 5, from = 0, to = 2, title = "兑换召唤次数奖励", hasContent = false)
@MsgInputData(type = GetEliteCallRewardReq.Req.class)
public class GetEliteCallRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        GetEliteCallRewardReq.Req req = msg.jsonValue(GetEliteCallRewardReq.Req.class);

        // The operation is cleared right after getCallReward returns. Its result is not checked,
        // and nothing is sent from this handler.
        master.cur.op.setOperation(GDOperation.ELITC_CALL_BOX);
        master.activity.cycle.eliteCall.getCallReward(req.tid);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "兑换召唤次数奖励 の 请求")
    public static class Req {

        @ApiField(note = "奖励id", description = "")
        public int tid;
    }
}
