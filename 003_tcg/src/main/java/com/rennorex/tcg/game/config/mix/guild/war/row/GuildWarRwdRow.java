/*
 * Describes one settlement reward row that also serves as a weighted item: parse reads the id,
 * reward text, weight and type, decode builds the MixRes, and the RWItem methods expose the weight
 * plus a position slot that can be set through setWeightPos.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note="公会战结算奖励")
public class GuildWarRwdRow extends ERow implements RWItem
{
	@ApiField(note="奖励id")
	public int tid;
	@ApiField(note="奖励")
	private String rewardStr;
	@ApiField(note="权重")
	public double weight;
	@ApiField(note="类型")
	public int type;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		this.id = xrw.getInteger("ID", 0);
		this.tid = xrw.getInteger("ID", 0);
		this.rewardStr = xrw.getString("奖励");
		this.weight =  xrw.getDouble("权重", 1.0);
		// The sheet groups rows into separate weighted lists by this type.
		this.type = xrw.getInteger("类型", 0);
	}
	
	@Override
	public void decode()
	{
		super.decode();
		
		this.reward = new MixRes(this.rewardStr);
	}
	
	/**
	 * Never computed here; it holds whatever setWeightPos last stored.
	 */
	private double weightPos;
	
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
