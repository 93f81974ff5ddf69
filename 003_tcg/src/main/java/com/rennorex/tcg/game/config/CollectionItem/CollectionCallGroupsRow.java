/*
 * One weighted entry of a draw pool. parse reads the pool group, the item id and its weight, and
 * the RWItem methods expose that weight and a position slot to the per-group RWList that
 * CollectionCallGroupsSheet builds.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class CollectionCallGroupsRow extends ERow implements RWItem {

	@ApiField(note = "ID")
	public int keyid;
	@ApiField(note = "所属奖池组")
	public int groupId;
	@ApiField(note = "藏品ID")
	public int cid;
	@ApiField(note = "召唤权重")
	public int weight;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.keyid = this.id;
		this.groupId = xrw.getInteger("所属奖池组", 0);
		this.cid = xrw.getInteger("藏品ID", 0);
		this.weight = xrw.getInteger("召唤权重", 0);
	}

	@Override
	public void decode() {
	}

	/**
	 * Position slot that starts at 0; it is only written through setWeightPos and read through
	 * getWeightPos.
	 */
	private double wpos = 0;

	@Override
	public double getWeight() {
		return weight;
	}

	@Override
	public double getWeightPos() {
		return wpos;
	}

	@Override
	public void setWeightPos(double value) {
		wpos = value;
	}
}
