/*
 * Binds the rune forge sheet name to RuneForgeRow, giving ESheet a new row object for each
 * buildRow call.
 */
package com.rennorex.tcg.game.config.item.rune.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.rune.row.RuneForgeRow;

@ApiClass(note = "符文锻造表")
public class RuneForgeSheet extends ESheet<RuneForgeRow> {

	@Override
	public String getSheetName() {
		return "符文锻造";
	}
	
	@Override
	protected RuneForgeRow buildRow() {
		return new RuneForgeRow();
	}
}
