/*
 * Holds one monster in the dream boss pool: its ID, the instance ID of the monster's side, the
 * difficulty group, the weight, and the kill and extra reward text. decode turns both texts into
 * MixRes objects, and weightPos exists for the RWItem interface.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "梦境BOSS怪物池")
public class DreamBossMonsterRow extends ERow implements RWItem{
	
	@ApiField(note = "怪物ID")
	public int tid;
	@ApiField(note = "怪物一方实例ID")
	public int instanceId;
	@ApiField(note = "难度分组")
	public int group;
	@ApiField(note = "权重")
	public double weight;
	@ApiField(note = "击杀奖励")
	private String killRewardStr;
	@ApiField(note = "追加奖励")
	private String addRewardStr;
	
	private double weightPos;
	
	public MixRes killReward;
	public MixRes addReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid are read from the ID column, even though the field note on tid names a
		// different label.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.instanceId = xr.getInteger("怪物一方实例ID", 0);
		this.group = xr.getInteger("难度分组", 0);
		// A missing weight falls back to 1 through getDouble.
		this.weight = xr.getDouble("权重", 1D);
		this.killRewardStr = xr.getString("击杀奖励");
		this.addRewardStr = xr.getString("追加奖励");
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

	/**
	 * Builds both rewards from the strings that parse stored, so parse has to run first. Until
	 * then killReward and addReward stay null.
	 */
	@Override
	public void decode() {
		this.killReward = new MixRes(killRewardStr);
		this.addReward = new MixRes(addRewardStr);
	}
	
}
