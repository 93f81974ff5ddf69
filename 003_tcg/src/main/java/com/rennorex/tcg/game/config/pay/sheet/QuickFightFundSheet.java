/*
 * Defines the QuickFightFundRow sheet: getSheetName supplies its name and buildRow returns a blank
 * row for the base class to populate.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.QuickFightFundRow;

@ApiClass(note = "快速作战基金表")
public class QuickFightFundSheet extends ESheet<QuickFightFundRow>{

	@Override
	public String getSheetName() {
		return "快速作战基金";
	}

	@Override
	protected QuickFightFundRow buildRow() {
		return new QuickFightFundRow();
	}

	
}
