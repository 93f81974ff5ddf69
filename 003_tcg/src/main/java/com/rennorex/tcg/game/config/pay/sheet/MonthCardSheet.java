/*
 * Defines the MonthCardRow sheet: getSheetName supplies its name and buildRow returns empty rows
 * for the base class to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.MonthCardRow;

@ApiClass(note = "月卡表")
public class MonthCardSheet extends ESheet<MonthCardRow>{

	@Override
	public String getSheetName() {
		return "月卡";
	}

	@Override
	protected MonthCardRow buildRow() {
		return new MonthCardRow();
	}

}
