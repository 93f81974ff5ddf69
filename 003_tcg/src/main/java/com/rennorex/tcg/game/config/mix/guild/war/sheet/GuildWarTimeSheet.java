/*
 * Binds ESheet to the guild war schedule table by name and supplies a new GuildWarTimeRow whenever
 * the base class asks for one.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarTimeRow;

@ApiClass(note="公会战时间表")
public class GuildWarTimeSheet extends ESheet<GuildWarTimeRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战时间表";
	}
	
	@Override
	protected GuildWarTimeRow buildRow()
	{
		return new GuildWarTimeRow();
	}
}
