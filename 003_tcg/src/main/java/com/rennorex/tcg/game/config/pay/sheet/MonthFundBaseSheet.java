/*
 * Defines the MonthFundBaseRow sheet: getSheetName gives its name and buildRow hands the base
 * class a fresh empty row to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.MonthFundBaseRow;

@ApiClass(note = "月基金")
public class MonthFundBaseSheet extends ESheet<MonthFundBaseRow>{
	@Override
	public String getSheetName() {
		return "月基金";
	}
	@Override
	protected MonthFundBaseRow buildRow() {
		return new MonthFundBaseRow();
	}
	
	
}
