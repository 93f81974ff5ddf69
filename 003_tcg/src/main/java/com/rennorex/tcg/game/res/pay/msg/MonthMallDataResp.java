/*
 * Carries the player's monthly limited mall state as a response message. The constructor reads
 * master.res.pay.monthMall.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.MonthLimitMallPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 月限购商城数据 の 返回
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 110,
	title = "月限购商城数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class MonthMallDataResp extends GameMsgOutput {
	/** 月限购商城数据 */
	@ApiField(note = "月限购商城数据")
	public MonthLimitMallPO monthMall;
	public MonthMallDataResp(MasterPO master) {
		// The field name monthMall matches the source field, though its type is MonthLimitMallPO.
		this.monthMall = master.res.pay.monthMall;
	}
}
