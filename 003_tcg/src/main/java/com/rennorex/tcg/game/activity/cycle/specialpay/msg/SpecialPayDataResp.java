/*
 * Outgoing snapshot of the player's special cumulative-recharge record. It is sent on request,
 * after a claim, and after payment or activity changes.
 */
package com.rennorex.tcg.game.activity.cycle.specialpay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.specialpay.po.MySpecialPayPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 1052, b = 2,
        from = 2, to = 0,
        title = "特殊累计充值数据 の 返回", hasContent = true
)
public class SpecialPayDataResp extends GameMsgOutput {
    public SpecialPayDataResp(MasterPO master) {
        // This keeps the live record rather than a copy; prePayValue is left out of the JSON by
        // its @JsonIgnore.
        this.specialPay = master.activity.cycle.specialPay;
    }

    @ApiField(note = "我的特殊累计充值数据")
    public MySpecialPayPO specialPay;
}
