/*
 * Holds one fragment-composite entry, giving the hero id, its group and a weight, and exposes the
 * weight through RWItem for weighted lists.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

/**
 * 碎片合成
 */
public class FragmentCompositeRow extends ERow implements RWItem {
	public int heroTid;
	public int groupId;
	public double weight;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("ID", 0);
		heroTid = xrw.getInteger("英雄ID", 0);
		groupId = xrw.getInteger("所属分组", 0);
		weight = xrw.getDouble("权重", 0d);
	}

	@Override
	public double getWeight() {
		return weight;
	}

	/**
	 * The row never reads this itself; it only stores the value that RWItem users set and read.
	 */
	private double weightPos;

	@Override
	public double getWeightPos() {
		return weightPos;
	}

	@Override
	public void setWeightPos(double value) {
		weightPos = value;
	}

}
