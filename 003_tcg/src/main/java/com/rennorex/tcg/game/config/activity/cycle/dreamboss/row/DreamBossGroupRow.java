/*
 * Maps one row of the difficulty group sheet, linking a group number to a dream ID and a
 * difficulty. decode has nothing to convert.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "梦境BOSS分组配置")
public class DreamBossGroupRow extends ERow{
	
	@ApiField(note = "难度分组")
	public int group;
	@ApiField(note = "梦境ID")
	public int dreamId;
	@ApiField(note = "难度")
	public int difficulty;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id is taken from the group column, not from a separate column.
		this.id = xr.getInteger("难度分组", 0);
		this.group = xr.getInteger("难度分组", 0);
		this.dreamId = xr.getInteger("梦境ID", 0);
		this.difficulty = xr.getInteger("难度", 0);
	}

	@Override
	public void decode() {
		
	}
	
}
