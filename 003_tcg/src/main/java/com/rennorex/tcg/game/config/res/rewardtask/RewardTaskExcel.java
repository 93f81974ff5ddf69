/*
 * Describes the reward task workbook: its file name and its three sheets, which are the task pool,
 * the task group weights and the task refresh weights.
 */
package com.rennorex.tcg.game.config.res.rewardtask;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.rewardtask.sheet.RewardTaskGroupSheet;
import com.rennorex.tcg.game.config.res.rewardtask.sheet.RewardTaskSheet;
import com.rennorex.tcg.game.config.res.rewardtask.sheet.RewardTaskWeightSheet;

@ApiClass(note = "悬赏任务表")
public class RewardTaskExcel extends EExcel {

	public String getFileName() {
		return "悬赏任务.xlsx";
	}

	public RewardTaskSheet task = new RewardTaskSheet();
	public RewardTaskGroupSheet group = new RewardTaskGroupSheet();
	public RewardTaskWeightSheet weight = new RewardTaskWeightSheet();

	/**
	 * Returns task, group and weight in that order, as a new array over the same sheet instances
	 * on each call.
	 */
	public ESheet[] getSheets() {
		return new ESheet[] {task, group, weight};
	}

}
