/*
 * Defines the PayRow sheet: getSheetName supplies its name and buildRow returns empty rows for the
 * base class to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.PayRow;

@ApiClass(note = "付费充值表")
public class PaySheet extends ESheet<PayRow>{

	@Override
	public String getSheetName() {
		return "付费充值";
	}

	@Override
	protected PayRow buildRow() {
		return new PayRow();
	}

	
}
