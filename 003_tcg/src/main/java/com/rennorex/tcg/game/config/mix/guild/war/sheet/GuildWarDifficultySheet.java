/*
 * Binds ESheet to the guild war difficulty table by name and supplies a new, empty
 * GuildWarDifficultyRow whenever the base class asks for one.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarDifficultyRow;

@ApiClass(note="公会战挑战难度")
public class GuildWarDifficultySheet extends ESheet<GuildWarDifficultyRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战挑战难度";
	}
	
	@Override
	protected GuildWarDifficultyRow buildRow()
	{
		return new GuildWarDifficultyRow();
	}
	
}
