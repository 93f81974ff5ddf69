/*
 * Binds the rune base sheet name to RuneBaseRow, giving ESheet a new row object for each buildRow
 * call.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;

@ApiClass(note = "符文基础表")
public class RuneBaseSheet extends ESheet<RuneBaseRow> {

	@Override
	public String getSheetName() {
		return "符文基础";
	}

	@Override
	protected RuneBaseRow buildRow() {
		return new RuneBaseRow();
	}
}
