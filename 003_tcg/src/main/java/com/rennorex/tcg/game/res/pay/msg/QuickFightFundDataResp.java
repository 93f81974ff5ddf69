/*
 * Carries the player's quick-fight fund state as a response message. The constructor reads
 * master.res.pay.quickFightFund.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.QuickFightFundPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 快速作战基金数据 の 返回 
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 90,
	title = "快速作战基金数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class QuickFightFundDataResp extends GameMsgOutput {
	/** 快速作战基金  */
	@ApiField(note = "快速作战基金")
	public QuickFightFundPO quickFightFund;

	public QuickFightFundDataResp(MasterPO master) {
		// This is the same PO that GetQuickFightFundReq passes the claim to, so the two share
		// state.
		this.quickFightFund = master.res.pay.quickFightFund;
	}
}
