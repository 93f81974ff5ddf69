/*
 * Defines the PrivilegeMallItemRow sheet: getSheetName gives its name and buildRow hands the base
 * class a fresh empty row to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.PrivilegeMallItemRow;

@ApiClass(note = "特权商城表")
public class PrivilegeMallItemSheet extends ESheet<PrivilegeMallItemRow>{

	@Override
	public String getSheetName() {
		return "特权商城";
	}

	@Override
	protected PrivilegeMallItemRow buildRow() {
		return new PrivilegeMallItemRow();
	}

	
}
