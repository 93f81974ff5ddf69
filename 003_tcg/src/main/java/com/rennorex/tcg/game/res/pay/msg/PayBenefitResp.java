/*
 * Carries the player's whole pay benefit object as one response message. Every sub-part hangs off
 * master.res.pay.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.PayBenefitPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 充值福利数据 の 返回 
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 1,
	title = "充值福利数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class PayBenefitResp extends GameMsgOutput {
	/** 充值福利数据  */
	@ApiField(note = "充值福利数据 ")
	public PayBenefitPO pay;

	public PayBenefitResp(MasterPO master) {
		// The full PayBenefitPO is referenced, so all of its sub-parts, such as the funds, cards
		// and malls, travel in this message.
		this.pay = master.res.pay;
	}
}
