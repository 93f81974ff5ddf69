/*
 * Binds the custom rune item sheet name to CustomRuneItemRow, handing ESheet a fresh, unparsed row
 * object on each buildRow call.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.CustomRuneItemRow;

@ApiClass(note = "自定义符文道具")
public class CustomRuneItemSheet extends ESheet<CustomRuneItemRow> {

	@Override
	public String getSheetName() {
		return "自定义符文道具";
	}
	
	@Override
	protected CustomRuneItemRow buildRow() {
		return new CustomRuneItemRow();
	}
}
