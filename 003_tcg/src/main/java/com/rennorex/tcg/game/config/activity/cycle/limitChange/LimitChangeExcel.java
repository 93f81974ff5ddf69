/*
 * Describes one workbook file and the four sheets read from it: base, cost, mall and pool. Each
 * sheet is created once with the workbook object, and getSheets hands them out in that fixed
 * order.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet.LimitChangeBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet.LimitChangeCostSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet.LimitChangeMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet.LimitChangePoolSheet;

@ApiClass(note = "限定置换")
public class LimitChangeExcel extends EExcel{

	@Override
	public String getFileName() {
		return "限时重置.xlsx";
	}
	
	/**
	 * These public fields are the objects the sheets fill, so other code reads rows through them.
	 */
	public LimitChangeBaseSheet base = new LimitChangeBaseSheet();
	public LimitChangeCostSheet cost = new LimitChangeCostSheet();
	public LimitChangeMallSheet mall = new LimitChangeMallSheet();
	public LimitChangePoolSheet pool = new LimitChangePoolSheet();

	@Override
	public ESheet[] getSheets() {
		// The base sheet is marked not reloadable each time the sheet array is requested, before
		// it is returned.
		base.reloadEnabled = false;
		return new ESheet[] {
			base, cost, mall, pool
		};
	}
}
