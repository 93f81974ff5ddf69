/*
 * Handles the client request to claim a first-charge reward. The JSON body is read into Req, and
 * its tid is passed to master.res.firstCharge.getReward while operation code 11701 is set on
 * master.cur.op.
 */
package com.rennorex.tcg.game.res.firstcharge.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 27, b = 3, from = 0, to = 2, hasContent = false, title = "领取超级首充奖励 の 请求  ")
@MsgInputData(type = GetFirstChargeRewardReq.Req.class)
public class GetFirstChargeRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The operation is set before the call and cleared after it, so it is in effect only while
        // getReward runs.
        master.cur.op.setOperation(11701);
        master.res.firstCharge.getReward(req.tid);
        master.cur.op.clearOperation();
    }

    @Override
    public String toString() {
        return "GetFirstChargeRewardReq()";
    }

    @ApiClass(note = "领取超级首充奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励id")
        public int tid;
    }
}
