/*
 * One task refresh weight row holding a task id, its group and a weight. It is exposed through
 * RWItem so a group's rows can be drawn by weight.
 */
package com.rennorex.tcg.game.config.res.rewardtask.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "任务刷新权重")
public class RewardTaskWeightRow extends ERow implements RWItem {

	@ApiField(note = "任务ID")
	public int taskId;
	@ApiField(note = "分组")
	public int group;
	@ApiField(note = "权重")
	public double weight;

	@Override
	public void parse(XSSFRowWrap xr) {
		// The task id column fills both id and taskId, and a blank cell gives 0 for both.
		id = xr.getInteger("任务ID", 0);
		taskId = xr.getInteger("任务ID", 0);
		group = xr.getInteger("分组", 0);
		weight = xr.getDouble("权重", 0d);
	}

	@Override
	public void decode() {

	}

	/**
	 * Set only through setWeightPos and never parsed from the sheet.
	 */
	private double weightPos;

	@Override
	public double getWeight() {
		return weight;
	}

	@Override
	public double getWeightPos() {
		return weightPos;
	}

	@Override
	public void setWeightPos(double value) {
		weightPos = value;
	}

}
