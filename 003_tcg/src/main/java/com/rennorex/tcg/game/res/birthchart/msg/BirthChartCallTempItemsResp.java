/*
 * Update message listing the temporary bag's contents, which are ids from the prayer reward table.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
	codec = 1,
	a = 25, b = 10,
	from = 2, to = 0,
	title = "临时背包数据 の 更新",
	hasContent = true)
public class BirthChartCallTempItemsResp extends GameMsgOutput {

	@ApiField(note = "临时背包道具", description = "存的是命格祈祷奖励表里的的id", valueClass = Integer.class)
	public List<Integer> tempItems;

	public BirthChartCallTempItemsResp(MasterPO master) {
		// This shares the player's own tempItems list rather than copying it, so the message holds
		// whatever that list contains at the time it is read.
		this.tempItems = master.res.birthChartCall.tempItems;
	}

	@Override
	public String toString() {
		return "BirthChartCallTempItemsResp(tempItems=" + tempItems + ")";
	}

}
