/*
 * Holds one entry of the dream boss extra reward pool. parse reads the pool ID, difficulty group,
 * reward text and weight, and decode turns the text into a MixRes. As an RWItem it reports its
 * weight and keeps a weightPos that is set and read back through the interface.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "梦境BOSS追加奖励池")
public class DreamBossBuyRwdRow extends ERow implements RWItem{
	
	@ApiField(note = "奖池ID")
	public int tid;
	@ApiField(note = "难度分组")
	public int group;
	@ApiField(note = "追加奖励")
	private String buyRwdStr;
	@ApiField(note = "权重")
	public double weight;
	
	/**
	 * Only stored here; its value comes from whoever calls setWeightPos.
	 */
	private double weightPos;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("奖池ID", 0);
		this.tid = xr.getInteger("奖池ID", 0);
		this.group = xr.getInteger("难度分组", 0);
		this.buyRwdStr = xr.getString("追加奖励");
		// Rows with no weight get 1, the fallback passed to getDouble.
		this.weight = xr.getDouble("权重", 1D);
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
		this.weightPos = value;
	}

	@Override
	public void decode() {
		this.reward = new MixRes(buyRwdStr);
	}
	
}
