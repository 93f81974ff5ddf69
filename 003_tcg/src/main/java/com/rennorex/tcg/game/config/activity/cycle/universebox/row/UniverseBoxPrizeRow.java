/*
 * Describes one grand-prize choice within a prize group and turn, with the number of times it can
 * be chosen or added. Because it implements RWItem, it can take part in weighted random picks.
 * getWeight returns the configured 权重, and weightPos is scratch state that parse and decode never
 * set.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "终极大奖")
public class UniverseBoxPrizeRow extends ERow implements RWItem {

	@ApiField(note = "ID")
	public int tid;
	@ApiField(note = "奖励")
	private String rewardStr;
	@ApiField(note = "轮次")
	public int turn;
	@ApiField(note = "可选次数")
	public int chooseTimes;
	@ApiField(note = "加奖励次数")
	public int addTimes;
	@ApiField(note = "权重")
	public double weight;
	@ApiField(note = "终极大奖分组")
	public int prizeGroupId;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid both come from the ID column.
		id = xr.getInteger("ID", 0);
		tid = xr.getInteger("ID", 0);
		rewardStr = xr.getString("奖励");
		turn = xr.getInteger("轮次", 0);
		chooseTimes = xr.getInteger("可选次数", 0);
		addTimes = xr.getInteger("加奖励次数", 0);
		// A blank weight becomes 0.
		weight = xr.getDouble("权重", (double) 0);
		prizeGroupId = xr.getInteger("终极大奖分组", 0);
	}

	@Override
	public void decode() {
		// A blank 奖励 cell leaves reward null.
		if (StringUtils.isNotBlank(rewardStr)) {
			reward = new MixRes();
			reward.parse(rewardStr);
		}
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
	public void setWeightPos(double weightPos) {
		this.weightPos = weightPos;
	}

	/**
	 * Only written through setWeightPos, by whatever code uses this row as an RWItem.
	 */
	private double weightPos;

}
