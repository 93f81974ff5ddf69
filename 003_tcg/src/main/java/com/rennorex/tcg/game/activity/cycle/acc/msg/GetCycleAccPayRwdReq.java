/*
 * Handles a client request to claim one day's reward of the cumulative-pay activity: it reads the
 * day from the JSON body, runs the claim with operation 11302 set, then sends the result to the
 * player as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.acc.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1038, b = 2, from = 0, to = 2, title = " 领取奖励 の 请求 ", hasContent = false)
@MsgInputData(type = GetCycleAccPayRwdReq.Req.class)
public class GetCycleAccPayRwdReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set just before the claim and cleared right after, so it brackets only
        // the getReward call.
        master.cur.op.setOperation(11302);
        EcResult r = master.activity.cycle.accPay.getReward(req.day);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = " 领取奖励 の 请求 ")
    public static class Req {
        @ApiField(note = "领取第几天的奖励")
        public int day;
    }
}
