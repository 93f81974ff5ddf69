/*
 * One row of the hero call cheat sheet; parse reads the ID column and three integer columns that
 * default to 0 when blank.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HeroCallCheatRow extends ERow
{
	@ApiField(note = "召唤模式")
	public int callMode;
	@ApiField(note = "召唤次数")
	public int times;
	@ApiField(note = "星组")
	public int group;
	
	@Override
	public void parse(XSSFRowWrap xrw)
	{
		super.parse(xrw);
		this.id = xrw.getInteger("ID");
		this.callMode = xrw.getInteger("召唤模式", 0);
		this.times = xrw.getInteger("召唤次数", 0);
		this.group = xrw.getInteger("星组", 0);
	}

	/**
	 * Nothing is left to decode, because parse fills every field directly.
	 */
	@Override
	public void decode()
	{
		
	}

}
