/*
 * Outgoing message that carries the player's daily first-charge record, filled from master.res.pay
 * in the constructor.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.DailyFirstCharge;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 每日首充数据 の 返回
 * 
 */
@MsgDef(codec = 1, a = 24, b = 140, from = 2, to = 0, title = "每日首充数据 の 返回", hasContent = true)
public class DailyFirstChargeDataResp extends GameMsgOutput {

	@ApiField(note = "每日首充")
	public DailyFirstCharge dailyFirstCharge;

	public DailyFirstChargeDataResp(MasterPO master) {
		// Holds the same DailyFirstCharge object as master.res.pay rather than a copy, so any
		// later change to that record is seen through this field.
		this.dailyFirstCharge = master.res.pay.dailyFirstCharge;
	}

	@Override
	public String toString() {
		return "DailyFirstChargeDataResp(dailyFirstCharge=" + this.dailyFirstCharge + ")";
	}

}
