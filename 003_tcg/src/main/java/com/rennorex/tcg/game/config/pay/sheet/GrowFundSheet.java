/*
 * Defines the GrowFundRow sheet: getSheetName supplies its name and buildRow returns empty rows
 * for the base class to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.GrowFundRow;

@ApiClass(note = "成长基金表")
public class GrowFundSheet extends ESheet<GrowFundRow>{

	@Override
	public String getSheetName() {
		return "成长基金";
	}

	@Override
	protected GrowFundRow buildRow() {
		return new GrowFundRow();
	}

	
	
}
