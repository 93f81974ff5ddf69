/*
 * Loads the rank reward bands and resolves a rank to its reward by scanning the rows in list
 * order.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarRankRwdRow;

@ApiClass(note="公会战排行榜奖励")
public class GuildWarRankRwdSheet extends ESheet<GuildWarRankRwdRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战排行榜奖励";
	}
	
	@Override
	protected GuildWarRankRwdRow buildRow()
	{
		return new GuildWarRankRwdRow();
	}
	
	public MixRes getReward(int rank)
	{
		for(GuildWarRankRwdRow row : getList())
		{
			// Bounds are inclusive and the first matching row wins: with bands 1-3 and 4-10, rank
			// 4 returns the second row's reward.
			if(rank >= row.rankBeg && rank <= row.rankEnd)
			{
				return row.reward;
			}
		}
		
		// No band covers the rank.
		return null;
	}
}
