/*
 * Carries month card state as a response message. Unlike its siblings, it takes the MonthCardPO
 * directly instead of a MasterPO.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.pay.po.MonthCardPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 玩家月卡数据 の 返回
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 20,
	title = "玩家月卡数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class MonthCardDataResp extends GameMsgOutput {
	/** 月卡数据 */
	@ApiField(note = "月卡数据")
	public MonthCardPO monthCard;
	public MonthCardDataResp(MonthCardPO monthCard) {
		// The caller chooses which PO is sent; the reference is kept, not copied.
		this.monthCard = monthCard;
	}
}
