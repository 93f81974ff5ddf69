/*
 * Holds one weighted challenge reward entry. It carries a type, a reward text decoded into a
 * MixRes and a weight. Through RWItem it exposes that weight and a stored weight position.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class CrossPvpChanllengeRewardRow extends ERow implements RWItem {

	@ApiField(note = "类型")
	public int type = 1;

	@ApiField(note = "奖品")
	public String rewardStr;

	@ApiField(note = "权重")
	public double weight;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.type = xrw.getInteger("类型", 1);
		this.rewardStr = xrw.getString("奖品");
		// A missing weight cell gives 1.0, so unweighted rows count equally.
		this.weight = xrw.getDouble("权重", 1.0);
	}

	@Override
	public void decode() {
		// Unlike the champion reward row, this decode has no blank check, so the reward text goes
		// to MixRes as read.
		this.reward = new MixRes(this.rewardStr);
	}

	@Override
	public double getWeight() {
		return weight;
	}

	/**
	 * Stored only through setWeightPos and returned unchanged by getWeightPos, with nothing in
	 * this class computing it.
	 */
	private double weightPos;

	@Override
	public double getWeightPos() {
		return weightPos;
	}

	@Override
	public void setWeightPos(double weightPos) {
		this.weightPos = weightPos;
	}
}
