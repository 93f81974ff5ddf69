/*
 * Loads the task group weights and draws one group id at random by weight.
 */
package com.rennorex.tcg.game.config.res.rewardtask.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.rewardtask.row.RewardTaskGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

@ApiClass(note = "任务组权重表")
public class RewardTaskGroupSheet extends ESheet<RewardTaskGroupRow> {

	private RWList<RewardTaskGroupRow> rwl;

	@Override
	public String getSheetName() {
		return "任务组权重";
	}

	@Override
	protected RewardTaskGroupRow buildRow() {
		return new RewardTaskGroupRow();
	}

	@Override
	public void onLoaded() {
		// The weighted list is rebuilt from all rows whenever loading finishes. Until onLoaded
		// runs, rwl is null, so randomGroup must wait for it.
		rwl = new RWList<>();
		rwl.setup(list);
	}

	public int randomGroup() {
		RewardTaskGroupRow row = rwl.get();
		if (row != null) {
			return row.id;
		}
		// -1 means the draw produced no row.
		return -1;
	}

}
