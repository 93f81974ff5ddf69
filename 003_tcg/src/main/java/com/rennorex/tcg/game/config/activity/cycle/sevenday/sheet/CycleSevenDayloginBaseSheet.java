/*
 * Holds the seven-day base rows and picks the activity window that contains a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.sevenday.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.row.CycleSevenDayloginBaseRow;

@ApiClass(note = "循环七天乐基础")
public class CycleSevenDayloginBaseSheet extends ESheet<CycleSevenDayloginBaseRow>{

	@Override
	public String getSheetName() {
		return "循环七天乐基础";
	}

	@Override
	protected CycleSevenDayloginBaseRow buildRow() {
		return new CycleSevenDayloginBaseRow();
	}

	/**
	 * Bounds are inclusive and the first row whose window contains now wins, else null; each row's
	 * parseTime must already have set its times.
	 */
	public CycleSevenDayloginBaseRow getRowByTime(long now) {
		for (CycleSevenDayloginBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				return row;
			}
		}
		return null;
	}
}
