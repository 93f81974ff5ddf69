/*
 * Outgoing message that carries one player's own activity record.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.BaoQingFangPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1036, b = 1, from = 2, to = 0, title = "宝青坊数据 の 返回", hasContent = true)
public class MyBaoQingFangDataResp extends GameMsgOutput {


	@ApiField(note = "宝青坊数据")
	public BaoQingFangPO data;

	/**
	 * 我的宝青坊数据
	 */
	public MyBaoQingFangDataResp(MasterPO master) {
		// Takes a reference to the player's live record, so the message reflects that record's
		// state at send time rather than at construction.
		this.data = master.activity.cycle.baoQingFang;
	}

	@Override
	public String toString() {
		return "MyBaoQingFangDataResp(data=" + this.data + ")";
	}
}
