/*
 * Outgoing message that carries the player's accPayGift record, taken from the pay resources of
 * the MasterPO handed to the constructor and exposed through the single annotated field.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.AccPayGiftPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 积天豪礼数据 の 返回
 * 
 */
@MsgDef(codec = 1, a = 24, b = 130, from = 2, to = 0, title = "积天豪礼数据 の 返回", hasContent = true)
public class AccPayGiftDataResp extends GameMsgOutput {

	@ApiField(note = "积天豪礼")
	public AccPayGiftPO accPayGift;

	public AccPayGiftDataResp(MasterPO master) {
		// Stores the reference held in master.res.pay rather than a copy, so this message and the
		// player's pay data point at one object; master must not be null.
		this.accPayGift = master.res.pay.accPayGift;
	}

	@Override
	public String toString() {
		return "AccPayGiftDataResp(accPayGift=" + this.accPayGift + ")";
	}

}
