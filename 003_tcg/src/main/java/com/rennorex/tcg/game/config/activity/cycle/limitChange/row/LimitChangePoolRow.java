/*
 * Reads one row of the limited-change target pool and exposes it as a weighted item through
 * RWItem. weight comes from the sheet, while weightPos is held per row and only written through
 * setWeightPos.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "限时置换奖池")
public class LimitChangePoolRow extends ERow implements RWItem{

	@ApiField(note = "目标英雄池分组")
	public int poolId;
	@ApiField(note = "材料英雄强度")
	public int strength;
	@ApiField(note = "目标英雄id")
	public int tarHeroId;
	@ApiField(note = "权重")
	public double weight;
	/**
	 * Not read from the sheet; it keeps whatever value setWeightPos last stored and is returned by
	 * getWeightPos.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("id", -1);
		// A missing pool group gives -1, so the row matches no valid group.
		poolId = xr.getInteger("目标英雄池分组", -1);
		strength = xr.getInteger("材料英雄强度");
		tarHeroId = xr.getInteger("目标英雄id");
		weight = xr.getDouble("权重");
	}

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
