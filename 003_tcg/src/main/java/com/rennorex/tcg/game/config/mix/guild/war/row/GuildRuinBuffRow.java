/*
 * Describes one ruin buff row, keyed by buff level: parse copies the level and raw attribute text
 * from the sheet, and decode turns that text into a FightAttr.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="公会战废墟BUFF")
public class GuildRuinBuffRow extends ERow
{
	@ApiField(note="BUFF等级")
	public int level;
	@ApiField(note="附加属性")
	private String attrStr;
	
	public FightAttr attr;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		// Both id and level come from the same column, so they always match.
		this.id = xrw.getInteger("BUFF等级", 0);
		this.level = xrw.getInteger("BUFF等级", 0);
		attrStr = xrw.getString("附加属性");
	}
	
	@Override
	public void decode()
	{
		super.decode();
		
		this.attr = new FightAttr(attrStr);
	}
}
