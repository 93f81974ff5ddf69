/*
 * Holds one wheel prize: its group, its weight and a reward string that decode turns into a
 * MixRes. As an RWItem, the row can be placed in a weighted list and drawn by group.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

/**
 * 转盘随机奖品
 */
public class TurnableItemRow extends ERow implements RWItem
{
	@ApiField(note = "分组")
	public int posGroup;
	@ApiField(note = "权重")
	public double weight;
	@ApiField(note = "奖励")
	private String rewardStr;
	public MixRes reward;

	/**
	 * Set only through setWeightPos; the row never computes it.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xr)
	{
		this.id = xr.getInteger("奖品ID");
		this.posGroup = xr.getInteger("分组");
		// A missing weight cell reads as 0.0.
		this.weight = xr.getDouble("权重", 0.0);
		this.rewardStr = xr.getString("奖励");
	}

	@Override
	public void decode()
	{
		// Blank reward text leaves reward null.
		if (StringUtils.isNotBlank(rewardStr))
			reward = new MixRes(rewardStr);
	}

	@Override
	public double getWeight()
	{
		return weight;
	}

	@Override
	public double getWeightPos()
	{
		return weightPos;
	}

	@Override
	public void setWeightPos(double value)
	{
		this.weightPos = value;
	}
}
