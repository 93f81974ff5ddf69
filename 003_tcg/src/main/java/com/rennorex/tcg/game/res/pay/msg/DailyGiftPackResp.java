/*
 * Outgoing message for daily gift pack data; unlike the other data responses here, the caller
 * passes the DailyGiftPackPO in directly instead of a MasterPO.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.pay.po.DailyGiftPackPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 每日礼包数据的 の 返回
 * 
 */
@MsgDef(codec = 1, a = 24, b = 10, from = 2, to = 0, title = "每日礼包数据的 の 返回", hasContent = true)
public class DailyGiftPackResp extends GameMsgOutput {

	@ApiField(note = "每日礼包数据")
	public DailyGiftPackPO dailyGift;

	public DailyGiftPackResp(DailyGiftPackPO dailyGift) {
		// Stores the given reference as is; a null argument leaves the field null.
		this.dailyGift = dailyGift;
	}

	@Override
	public String toString() {
		return "DailyGiftPackResp(dailyGift=" + this.dailyGift + ")";
	}
}
