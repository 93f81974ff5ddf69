/*
 * Describes the 循环七天乐.xlsx workbook, which holds a base sheet of timed activity windows and a mall
 * sheet of goods, each exposed as a field and handed to the loader through getSheets.
 */
package com.rennorex.tcg.game.config.activity.cycle.sevenday;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.sheet.CycleSevenDayLoginMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.sheet.CycleSevenDayloginBaseSheet;

@ApiClass(note="循环七天乐")
public class CycleSevenDayLoginExcel extends EExcel{

	public String getFileName() {
		return "循环七天乐.xlsx";
	}
	
	public CycleSevenDayloginBaseSheet base = new CycleSevenDayloginBaseSheet();

	public CycleSevenDayLoginMallSheet mall = new CycleSevenDayLoginMallSheet();

	public ESheet[] getSheets() {
		// Clears reloadEnabled on the base sheet each time the sheets are requested, before the
		// base sheet and the mall sheet are returned in that order.
		base.reloadEnabled = false;
		return new ESheet[] { base, mall };
	}
	
}
