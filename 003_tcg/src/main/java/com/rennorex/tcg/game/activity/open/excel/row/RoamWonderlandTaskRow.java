/*
 * Maps one roam wonderland task row: the task ID column becomes id, and day falls back to 0 when
 * the cell is empty; decode has nothing to build.
 */
package com.rennorex.tcg.game.activity.open.excel.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "云游仙境任务")
public class RoamWonderlandTaskRow extends ERow{
	@ApiField(note = "天数")
	public int day;
	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("任务ID");
		day = xr.getInteger("天数", 0);
	}

	@Override
	public void decode() {
		
	}
	 
	 
}
