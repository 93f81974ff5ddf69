/*
 * Describes one rank reward band: parse reads the inclusive rank bounds and the reward text, and
 * decode builds the MixRes that the sheet's rank lookup returns.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="公会战排行榜奖励")
public class GuildWarRankRwdRow extends ERow
{
	@ApiField(note="名次开始")
	public int rankBeg;
	@ApiField(note="名次结束")
	public int rankEnd;
	@ApiField(note="奖励")
	private String rewardStr;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		this.id = xrw.getInteger("ID", -1);
		// Both bounds fall back to 1, so a row missing them covers only rank 1.
		this.rankBeg = xrw.getInteger("名次开始", 1);
		this.rankEnd = xrw.getInteger("名次结束", 1);
		this.rewardStr = xrw.getString("奖励", "");
	}
	
	@Override
	public void decode()
	{
		this.reward = new MixRes(this.rewardStr);
	}
}
