/*
 * Describes one guild war schedule phase: parse copies the phase id into both id and period and
 * reads the phase length in minutes, while decode adds nothing.
 */
package com.rennorex.tcg.game.config.mix.guild.war.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="公会战时间表")
public class GuildWarTimeRow extends ERow
{
	@ApiField(note="阶段ID")
	public int period;
	@ApiField(note="持续分钟数")
	public int minute;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		
		this.id = xrw.getInteger("ID", 0);
		this.period = xrw.getInteger("ID", 0);
		// 0 is the fallback minute count.
		this.minute = xrw.getInteger("持续分钟数", 0);
	}
	
	@Override
	public void decode()
	{
		super.decode();
	}
}
