/*
 * Describes one guild war stronghold row: parse copies the stronghold id, reward text, win and
 * loss scores for strongholds and ruins, and the cap on successful ruin challenges; decode then
 * builds the reward as a MixRes. Until decode runs, reward is null.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="公会战据点")
public class GuildWarPtRow extends ERow
{
	@ApiField(note="据点ID")
	public int tid;
	@ApiField(note="获胜奖励")
	private String rewardStr;
	@ApiField(note="基础战绩")
	public int basePoint;
	@ApiField(note="挑战废墟战绩")
	public int ruinPoint;
	@ApiField(note="挑战据点战败战绩")
	public int baseLosePoint;
	@ApiField(note="挑战废墟战败战绩")
	public int ruinLosePoint;
	@ApiField(note="废墟最大成功挑战次数")
	public int ruinMaxChallengeTime;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		// id and tid are read from the same column, so they always match.
		this.id= xrw.getInteger("据点ID", 0);
		this.tid = xrw.getInteger("据点ID", 0);
		this.rewardStr = xrw.getString("获胜奖励");
		this.basePoint = xrw.getInteger("基础战绩", 0);
		this.ruinPoint = xrw.getInteger("挑战废墟战绩", 0);
		this.baseLosePoint = xrw.getInteger("挑战据点战败战绩", 0);
		this.ruinLosePoint = xrw.getInteger("挑战废墟战败战绩", 0);
		this.ruinMaxChallengeTime = xrw.getInteger("废墟最大成功挑战次数", 0);
	}
	
	@Override
	public void decode()
	{
		super.decode();
		
		// Built from the text that parse saved.
		this.reward = new MixRes(this.rewardStr);
	}
}
