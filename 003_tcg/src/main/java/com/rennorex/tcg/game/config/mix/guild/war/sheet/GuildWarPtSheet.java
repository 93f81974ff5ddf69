/*
 * Binds ESheet to the guild war stronghold table by name and supplies a new GuildWarPtRow whenever
 * the base class asks for one.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarPtRow;

@ApiClass(note="公会战据点")
public class GuildWarPtSheet extends ESheet<GuildWarPtRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战据点";
	}
	
	
	@Override
	protected GuildWarPtRow buildRow()
	{
		return new GuildWarPtRow();
	}
}
