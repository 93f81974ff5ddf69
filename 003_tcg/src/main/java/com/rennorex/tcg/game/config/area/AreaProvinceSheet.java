/*
 * Binds the 省市 sheet to AreaProvinceRow and adds no lookups.
 */
package com.rennorex.tcg.game.config.area;

import com.rennorex.tcg.game.config.ESheet;

public class AreaProvinceSheet extends ESheet<AreaProvinceRow> {

	@Override
	public String getSheetName() {
		return "省市";
	}

	@Override
	protected AreaProvinceRow buildRow() {
		return new AreaProvinceRow();
	}

}
