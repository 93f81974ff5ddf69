/*
 * Describes one weighted reward entry for a turn within a turn group and prize group. decode turns
 * the reward text into a MixRes. Through RWItem the row offers its weight, and it keeps a position
 * value that outside weighted-pick code writes and reads.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "限时重置消耗")
public class UniverseBoxRewardRow extends ERow implements RWItem {

	@ApiField(note = "ID")
	public int tid;
	@ApiField(note = "消耗道具")
	private String rewardStr;
	@ApiField(note = "权重")
	public double weight;
	@ApiField(note = "轮次")
	public int turn;
	@ApiField(note = "轮次分组")
	public int turnGroupId;
	@ApiField(note = "终极大奖分组")
	public int prizeGroupId;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID", 0);
		tid = xr.getInteger("ID", 0);
		// rewardStr is read from the 奖励 column, whatever its field note says.
		rewardStr = xr.getString("奖励");
		// Unlike the prize row, the weight is read without a default value.
		weight = xr.getDouble("权重");
		turn = xr.getInteger("轮次", 0);
		turnGroupId = xr.getInteger("轮次分组", 0);
		prizeGroupId = xr.getInteger("终极大奖分组", 0);
	}

	@Override
	public void decode() {
		// A blank reward text leaves reward null.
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
	 * Never set by parse or decode; only setWeightPos writes it.
	 */
	private double weightPos;

}
