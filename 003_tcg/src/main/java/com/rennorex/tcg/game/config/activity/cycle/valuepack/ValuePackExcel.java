/*
 * Bundles the value pack workbook's base, tab and item sheets and names the file they load from.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet.ValuePackBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet.ValuePackItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet.ValuePackTabSheet;

@ApiClass(note = "超值礼包")
public class ValuePackExcel extends EExcel {

	@Override
	public String getFileName() {
		return "超值礼包.xlsx";
	}

	public ValuePackBaseSheet base = new ValuePackBaseSheet();
	public ValuePackTabSheet	tab	= new ValuePackTabSheet();
	public ValuePackItemSheet item = new ValuePackItemSheet();

	@Override
	public ESheet[] getSheets() {
		// Clears the base sheet's reloadEnabled flag on every call, before returning the three
		// sheets in base, tab, item order.
		base.reloadEnabled = false;
		return new ESheet[] {
				base,
				tab,
				item,
		};
	}
}
