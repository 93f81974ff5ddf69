/*
 * Carries the player's growth fund state as a response message. The constructor takes the PO
 * straight from master.res.pay.growFund.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.GrowFundPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 成长基金数据 の 返回 
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 30,
	title = "成长基金数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class GrowFundDataResp extends GameMsgOutput {
	/** 成长基金数据 */
	@ApiField(note = "成长基金数据")
	public GrowFundPO growFund;
	
	public GrowFundDataResp(MasterPO master) {
		// A reference is assigned, so the field points at the player's live GrowFundPO rather than
		// a snapshot taken here.
		this.growFund = master.res.pay.growFund;
	}
}
