/*
 * Carries the player's whole BagBirthChartSharePO. The constructor stores a reference to
 * master.bcShareBag rather than building a copy, so the reply holds that same object.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.birthchart.share.BagBirthChartSharePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 2, title = "兽魂分享数据 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareDataResp extends GameMsgOutput {

	/** 兽魂共享背包*/
	@ApiField(note = "兽魂共享背包")
	public BagBirthChartSharePO bbcs;

	public BirthChartShareDataResp(MasterPO master) {
		this.bbcs = master.bcShareBag;
	}
}
