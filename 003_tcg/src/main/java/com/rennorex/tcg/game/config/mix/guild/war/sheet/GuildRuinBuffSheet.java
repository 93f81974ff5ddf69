/*
 * Binds ESheet to the guild war ruin buff table by name and supplies a new, empty GuildRuinBuffRow
 * whenever the base class asks for one.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildRuinBuffRow;

@ApiClass(note="公会战废墟BUFF")
public class GuildRuinBuffSheet extends ESheet<GuildRuinBuffRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战废墟BUFF";
	}
	
	@Override
	protected GuildRuinBuffRow buildRow()
	{
		return new GuildRuinBuffRow();
	}
	
}
