/*
 * Handles a reward claim for the special cumulative-recharge activity. It reads the reward tid
 * from the JSON body and passes it to the player's record. The claim runs inside operation code
 * 28700, so code run during getReward can see which operation is in progress.
 */
package com.rennorex.tcg.game.activity.cycle.specialpay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(type = SpecialPayRewardReq.Req.class)

@MsgDef(
        codec = 1, a = 1052, b = 3,
        from = 0, to = 2,
        title = "特殊累计充值奖励领取 の 请求", hasContent = true
)
public class SpecialPayRewardReq extends GameMsgInput {
    @ApiClass(note = "国庆狂欢签到奖励领取 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励tid", description = "")
        public int tid;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The operation code must be set before getReward and cleared after it, so it applies only
        // to this one claim.
        master.cur.op.setOperation(28700);
        master.activity.cycle.specialPay.getReward(req.tid);
        master.cur.op.clearOperation();
    }
}
