/*
 * Carries the player's month fund state as a response message. The constructor takes it from
 * master.res.pay.monthFund.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.MonthFundPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 月基金数据 の 返回 
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 70,
	title = "月基金数据 の 返回 ",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class MonthFundDataResp extends GameMsgOutput {
	/** 月基金数据 */
	@ApiField(note = "月基金数据")
	public MonthFundPO monthFund;
	public MonthFundDataResp(MasterPO master) {
		// Plain reference assignment: the message shares the player's MonthFundPO object.
		this.monthFund = master.res.pay.monthFund;
	}
}
