/*
 * Server-to-client reply to a batch prayer, carrying the ids of the rewards just added.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
	codec = 1,
	a = 25, b = 22,
	from = 2, to = 0,
	title = "批量祈祷 の 返回",
	hasContent = true)
public class BirthChartBatchCallExeResp extends GameMsgOutput {

	@ApiField(note = "新增的奖励id", description = "", valueClass = Integer.class)
	public List<Integer> rewardList;

	/**
	 * The given list reference is stored as is, not copied.
	 */
	public BirthChartBatchCallExeResp(List<Integer> rewardList) {
		this.rewardList = rewardList;
	}

	@Override
	public String toString() {
		// The list prints through its own toString, for example rewardList=[3, 7].
		return "BirthChartBatchCallExeResp(rewardList=" + rewardList + ")";
	}

}
