/*
 * Outgoing message carrying the player's whole cumulative-pay record; MyCycleAccPayPO builds and
 * sends one through noticeUpdate after each change to its state.
 */
package com.rennorex.tcg.game.activity.cycle.acc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.acc.po.MyCycleAccPayPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1038, b = 1, from = 2, to = 0, title = "我的积天豪礼数据 の 返回", hasContent = true)
public class MyCycleAccPayDataResp extends GameMsgOutput {
    @ApiField(note = "我的积天豪礼数据 の 返回")
    public MyCycleAccPayPO accPay;

    public MyCycleAccPayDataResp(MasterPO master) {
        // Stores a reference to the player's record object, not a copy, so any change made before
        // the message is sent is visible in it.
        this.accPay = master.activity.cycle.accPay;
    }

    @Override
    public String toString() {
        return "MyCycleAccPayDataResp(accPay=" + accPay + ")";
    }
}
