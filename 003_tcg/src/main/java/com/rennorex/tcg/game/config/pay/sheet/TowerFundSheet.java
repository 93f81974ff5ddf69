/*
 * Defines the TowerFundRow sheet: getSheetName supplies its name and buildRow returns empty rows
 * for the base class to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.TowerFundRow;

@ApiClass(note = "爬塔基金表")
public class TowerFundSheet extends ESheet<TowerFundRow>{

	@Override
	public String getSheetName() {
		return "爬塔基金";
	}

	@Override
	protected TowerFundRow buildRow() {
		return new TowerFundRow();
	}

	
	
}
