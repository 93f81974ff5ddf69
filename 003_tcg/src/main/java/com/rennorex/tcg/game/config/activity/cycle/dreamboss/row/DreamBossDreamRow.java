/*
 * Maps one row of the dream sheet: the dream ID, which also serves as the row id, and the lower
 * and upper open-server day bounds, each with 1 as the fallback. decode is empty because every
 * field is already a number.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "梦境BOSS梦境配置")
public class DreamBossDreamRow extends ERow{
	
	@ApiField(note = "梦境ID")
	public int dreamId;
	@ApiField(note = "开服天数下限")
	public int openDayMin;
	@ApiField(note = "开服天数上限")
	public int openDayMax;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("梦境ID", 0);
		this.dreamId = xr.getInteger("梦境ID", 0);
		this.openDayMin = xr.getInteger("开服天数下限", 1);
		this.openDayMax = xr.getInteger("开服天数上限", 1);
	}

	@Override
	public void decode() {
		
	}
	
}
