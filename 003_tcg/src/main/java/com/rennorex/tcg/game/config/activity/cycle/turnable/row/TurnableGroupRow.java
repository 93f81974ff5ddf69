/*
 * Holds one wheel position with its item group, uniqueness flag and weight. It exposes the weight
 * through RWItem so the row can sit in a weighted list.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

/**
 * 转盘分组
 */
public class TurnableGroupRow extends ERow implements RWItem
{
	@ApiField(note = "位置")
	public int pos;
	@ApiField(note = "分组ID")
	public int posGroup;
	@ApiField(note = "是否唯一")
	public boolean only;
	@ApiField(note = "权重")
	public double weight;

	/**
	 * Set only through setWeightPos; the row never computes it.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xr)
	{
		// id and pos read the same column, so a row's id always equals its position.
		this.id = xr.getInteger("位置");
		this.pos = xr.getInteger("位置");
		this.posGroup = xr.getInteger("分组ID");
		this.only = xr.getBoolean("是否唯一");
		this.weight = xr.getDouble("权重", 0.0);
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
