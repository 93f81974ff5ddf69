/*
 * Carries the player's paid charge state as a response message. The constructor reads
 * master.res.pay.payCharge.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.PayChargePO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 付费充值数据 の 返回 
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 50,
	title = "付费充值数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class PayChargeResp extends GameMsgOutput {
	/** 付费充值数据  */
	@ApiField(note = "付费充值数据 ")
	public PayChargePO payCharge;

	public PayChargeResp(MasterPO master) {
		// A reference to the player's PayChargePO is stored; nothing is copied or filtered.
		this.payCharge = master.res.pay.payCharge;
	}
}
