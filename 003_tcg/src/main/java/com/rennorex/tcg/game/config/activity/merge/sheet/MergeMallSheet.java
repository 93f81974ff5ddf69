/*
 * Binds the 合服商城 sheet to MergeMallRow, so each row of that sheet is read into a MergeMallRow
 * built by buildRow.
 */
package com.rennorex.tcg.game.config.activity.merge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.row.MergeMallRow;

@ApiClass(note = "合服商城")
public class MergeMallSheet extends ESheet<MergeMallRow> {

	@Override
	public String getSheetName() {
		return "合服商城";
	}

	@Override
	protected MergeMallRow buildRow() {
		// Returns a new empty row on each call, so no two parsed rows share an instance.
		return new MergeMallRow();
	}
	
}
