/*
 * One task group row: the group column becomes the row id, and its weight feeds weighted group
 * selection through RWItem.
 */
package com.rennorex.tcg.game.config.res.rewardtask.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "任务组权重")
public class RewardTaskGroupRow extends ERow implements RWItem {

	@ApiField(note = "权重")
	public double weight;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("分组");
		// A blank weight cell defaults to 0.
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
