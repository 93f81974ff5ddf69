/*
 * Carries the player's own zone-limited goods state as a response message. The constructor takes
 * it from master.res.pay.zoneLimit.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.MyZoneLimitPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 我的全服限购商品数据 の 返回
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 152,
	title = "我的全服限购商品数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class MyZoneLimitDataResp extends GameMsgOutput {
	/** 我的全服限购商品数据 */
	@ApiField(note = "我的全服限购商品数据")
	public MyZoneLimitPO zoneLimit;
	public MyZoneLimitDataResp(MasterPO master) {
		// This is the same zoneLimit object that GetZoneLimitRewardReq passes the claim to.
		this.zoneLimit = master.res.pay.zoneLimit;
	}
}
