/*
 * Defines the DailyGiftPackRow sheet: getSheetName gives its name and buildRow returns a blank row
 * for the base class to populate.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.DailyGiftPackRow;

@ApiClass(note = "每日礼包表")
public class DailyGiftPackSheet extends ESheet<DailyGiftPackRow>{

	@Override
	public String getSheetName() {
		return "每日礼包";
	}

	@Override
	protected DailyGiftPackRow buildRow() {
		return new DailyGiftPackRow();
	}

}
