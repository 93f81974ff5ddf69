/*
 * Carries the player's huge-cheap gift state as a response message. The constructor reads it from
 * master.res.pay.hugeCheapGift.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.HugeCheapGiftPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 钜惠礼包数据 の 返回
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 120,
	title = "钜惠礼包数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class HugeCheapGiftDataResp extends GameMsgOutput {
	/** 钜惠礼包数据 */
	@ApiField(note = "钜惠礼包数据")
	public HugeCheapGiftPO hugeCheapGift;
	public HugeCheapGiftDataResp(MasterPO master) {
		// The field references the same HugeCheapGiftPO held on the player, so changes made to it
		// later are visible through this field.
		this.hugeCheapGift = master.res.pay.hugeCheapGift;
	}
}
