/*
 * Maps one fruit reward row. Parse keeps the raw reward text and the weight, and decode turns that
 * text into a MixRes. The RWItem methods expose the weight and a position slot for weighted random
 * picking.
 */
package com.rennorex.tcg.game.config.tree.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "菩提树果实奖励")
public class TreeRewardRow extends ERow implements RWItem {

	@ApiField(note = "奖励id")
	public int tid;

	@ApiField(note = "奖励配置")
	private String rewardStr;

	@ApiField(note = "权重")
	public double weight;

	@ApiField(note = "全服通知")
	public boolean notice;

	// 解析后
	public MixRes reward;
	/**
	 * Stored only for the RWItem contract: it is written through setWeightPos and read back
	 * through getWeightPos.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID", 0);
		tid = xr.getInteger("ID", 0);
		rewardStr = xr.getString("奖励");
		// The weight is read through getInteger, so it always holds a whole number, and a missing
		// cell gives 0.
		weight = xr.getInteger("权重", 0);
		notice = xr.getBoolean("全服通知", false);
	}

	@Override
	public void decode() {
		// A blank reward cell leaves reward null, so callers must allow for a row with no reward.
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
	public void setWeightPos(double value) {
		weightPos = value;
	}
}
