/*
 * Binds the reward task pool sheet to its name and supplies a new RewardTaskRow as the row
 * factory.
 */
package com.rennorex.tcg.game.config.res.rewardtask.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.rewardtask.row.RewardTaskRow;

@ApiClass(note = "悬赏任务库表")
public class RewardTaskSheet extends ESheet<RewardTaskRow> {

	@Override
	public String getSheetName() {
		return "悬赏任务库";
	}

	@Override
	protected RewardTaskRow buildRow() {
		return new RewardTaskRow();
	}

}
