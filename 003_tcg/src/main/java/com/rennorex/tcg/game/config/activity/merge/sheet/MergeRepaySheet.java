/*
 * Binds the 合服回馈 sheet to MergeRepayRow, so each row of that sheet is read into a MergeRepayRow
 * built by buildRow.
 */
package com.rennorex.tcg.game.config.activity.merge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.row.MergeRepayRow;

@ApiClass(note = "合服回馈")
public class MergeRepaySheet extends ESheet<MergeRepayRow> {

	@Override
	public String getSheetName() {
		return "合服回馈";
	}

	@Override
	protected MergeRepayRow buildRow() {
		// Returns a new empty row on each call, so no two parsed rows share an instance.
		return new MergeRepayRow();
	}
	
}
