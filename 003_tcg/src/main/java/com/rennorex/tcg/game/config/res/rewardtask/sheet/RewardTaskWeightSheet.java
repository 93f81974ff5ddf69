/*
 * Sorts task refresh weight rows into lists by group, then draws a task id by weight from one
 * group. onLoaded builds a new map on every load, so randomTask must come after it.
 */
package com.rennorex.tcg.game.config.res.rewardtask.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.rewardtask.row.RewardTaskWeightRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "任务刷新权重表")
public class RewardTaskWeightSheet extends ESheet<RewardTaskWeightRow> {

	private Map<Integer, RWList<RewardTaskWeightRow>> groupMap;

	@Override
	public String getSheetName() {
		return "任务刷新权重";
	}

	@Override
	protected RewardTaskWeightRow buildRow() {
		return new RewardTaskWeightRow();
	}

	@Override
	public void onLoaded() {
		groupMap = new HashMap<>();
		for (RewardTaskWeightRow row : list) {
			// Rows join their group's list in sheet order, so groups 1, 2, 1 give lists of sizes 2
			// and 1.
			RWList<RewardTaskWeightRow> rwl = groupMap.get(row.group);
			if (rwl == null) {
				rwl = new RWList<>();
				groupMap.put(row.group, rwl);
			}
			rwl.add(row);
		}
		// Setup runs only after every row has been added, so each list holds its full set of
		// weights.
		groupMap.values().forEach(RWList::setup);
	}

	public int randomTask(int groupId) {
		RWList<RewardTaskWeightRow> rwl = groupMap.get(groupId);
		if (rwl == null) {
			// -1 stands for both an unknown group and an empty draw.
			return -1;
		}
		RewardTaskWeightRow row = rwl.get();
		if (row == null) {
			return -1;
		}
		return row.taskId;
	}

}
