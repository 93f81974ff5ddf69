/*
 * Defines the CampTowerFundRow sheet: getSheetName supplies its name and buildRow hands the base
 * class a fresh empty row to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.CampTowerFundRow;

@ApiClass(note = "种族塔基金表")
public class CampTowerFundSheet extends ESheet<CampTowerFundRow>{

	@Override
	public String getSheetName() {
		return "种族塔基金";
	}

	@Override
	protected CampTowerFundRow buildRow() {
		return new CampTowerFundRow();
	}

}
