/*
 * Describes one guild war difficulty row: parse reads the difficulty, star count, attribute text
 * and score coefficient, and decode then builds the FightAttr from that text.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="公会战挑战难度")
public class GuildWarDifficultyRow extends ERow
{
	@ApiField(note="难度")
	public int difficulty;
	@ApiField(note="获得星星数")
	public int star;
	@ApiField(note="附加属性")
	private String attrStr;
	@ApiField(note="战绩系数")
	public double coeff;
	
	public FightAttr attr;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		this.id = xrw.getInteger("ID", 0);
		// This reads the same column as id, so difficulty and id are always equal.
		this.difficulty = xrw.getInteger("ID", 0);
		this.star = xrw.getInteger("获得星星数", 0);
		this.attrStr = xrw.getString("附加属性");
		// 1.0 is the fallback passed to getDouble.
		this.coeff = xrw.getDouble("战绩系数", 1.0);
	}
	
	@Override
	public void decode()
	{
		super.decode();
		
		this.attr = new FightAttr(attrStr);
	}
}
