/*
 * Binds the 合服签到 sheet to MergeSignlRow and adds a lookup of the row for a given sign-in day.
 */
package com.rennorex.tcg.game.config.activity.merge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.row.MergeSignlRow;

@ApiClass(note = "合服签到")
public class MergeSignSheet extends ESheet<MergeSignlRow> {

	@Override
	public String getSheetName() {
		return "合服签到";
	}

	@Override
	protected MergeSignlRow buildRow() {
		return new MergeSignlRow();
	}

	/**
	 * Scans the loaded rows in list order and returns the first row whose signDay equals the
	 * argument. If two rows share a day, the earlier one wins. It returns null when no day
	 * matches, so callers must check for null.
	 */
	public MergeSignlRow getRowByDay(int signDay) {
		for (MergeSignlRow row : this.getList()) {
			if (row.signDay == signDay)
				return row;
		}
		return null;
	}
}
