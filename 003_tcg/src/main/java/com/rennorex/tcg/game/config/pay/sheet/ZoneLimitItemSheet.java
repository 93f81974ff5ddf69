/*
 * Defines the ZoneLimitItemRow sheet: getSheetName supplies its name and buildRow hands the base
 * class a fresh empty row to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitItemRow;

@ApiClass(note = "全服限购商品")
public class ZoneLimitItemSheet extends ESheet<ZoneLimitItemRow>{

	@Override
	public String getSheetName() {
		return "全服限购商品";
	}

	@Override
	protected ZoneLimitItemRow buildRow() {
		return new ZoneLimitItemRow();
	}

	
	
}
