/*
 * A weighted hero entry inside a star group. parse reads the hero, the group, the weight and the
 * focus flag, and a blank weight counts as 1.0. The RWItem methods expose that weight and a
 * position value that is stored through setWeightPos.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class HeroCallGroupRow extends ERow implements RWItem
{
	@ApiField(note = "英雄ID")
	public int heroTid;
	@ApiField(note = "所属星组")
	public int groupId;
	@ApiField(note = "权重")
	public double weight;
	@ApiField(note = "突出显示")
	public boolean focus;
	/**
	 * Only setWeightPos changes this value; parse and copy never set it.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		this.id = xrw.getInteger("ID");
		this.heroTid = xrw.getInteger("英雄ID");
		this.groupId = xrw.getInteger("所属星组");
		this.weight = xrw.getDouble("权重", 1.0);
		this.focus = xrw.getBoolean("突出显示", false);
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
		this.weightPos=value;
	}

	/**
	 * Copies hero, group, weight and focus only, so id and weightPos on the copy are not carried
	 * over from this row.
	 */
	public HeroCallGroupRow copy()
	{
		HeroCallGroupRow row=new HeroCallGroupRow();
		row.heroTid=this.heroTid;
		row.groupId=this.groupId;
		row.weight=this.weight;
		row.focus=this.focus;
		return row;
	}

}
