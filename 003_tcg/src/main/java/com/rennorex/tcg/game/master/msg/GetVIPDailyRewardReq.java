/*
 * Handles the client's claim of the daily VIP reward by passing it to the player's VIP component.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 53, from = 0, to = 2, title = " 获取VIP每日福利の请求",
        hasContent = true)
public class GetVIPDailyRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Operation code 11902 wraps the claim so that work inside getDailyReward runs under this
        // operation.
        master.cur.op.setOperation(11902);
        master.vip.getDailyReward();
        master.cur.op.clearOperation();
    }
}
