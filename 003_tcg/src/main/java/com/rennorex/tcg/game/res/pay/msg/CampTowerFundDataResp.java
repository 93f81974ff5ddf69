/*
 * Outgoing message that carries the player's camp tower fund record, read from master.res.pay when
 * the message is built.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.CampTowerFundPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 种族塔基金数据 の 返回
 * 
 */
@MsgDef(codec = 1, a = 24, b = 180, from = 2, to = 0, title = "种族塔基金数据 の 返回", hasContent = true)
public class CampTowerFundDataResp extends GameMsgOutput {

	@ApiField(note = "种族塔基金数据")
	public CampTowerFundPO campTowerFund;

	public CampTowerFundDataResp(MasterPO master) {
		// Keeps the reference from the player's pay data rather than a copy, so both share one
		// CampTowerFundPO object.
		this.campTowerFund = master.res.pay.campTowerFund;
	}

	@Override
	public String toString() {
		return "CampTowerFundDataResp(campTowerFund=" + this.campTowerFund + ")";
	}

}
