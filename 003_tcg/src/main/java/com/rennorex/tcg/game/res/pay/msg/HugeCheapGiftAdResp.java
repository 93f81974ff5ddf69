/*
 * Carries one gift template id as a notice message. The caller decides which tid to send, through
 * the constructor.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 钜惠礼包广告 の 通知
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 122,
	title = "钜惠礼包广告 の 通知",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class HugeCheapGiftAdResp extends GameMsgOutput {
	/** 本次触发新增的礼包tid */
	@ApiField(note = "本次触发新增的礼包tid")
	public int tid;
	/**
	 * The tid is stored as given; no lookup or check is made on it.
	 */
	public HugeCheapGiftAdResp(int tid) {
		this.tid = tid;
	}
}
