/*
 * Finds the enabled base config row whose start-to-end window (both ends included) covers a given
 * timestamp, and gives its turn group or prize group id. Both id lookups return 0 when no row
 * covers the time.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxBaseRow;

@ApiClass(note = "乾坤宝匣基础")
public class UniverseBoxBaseSheet extends ESheet<UniverseBoxBaseRow> {

	@Override
	public String getSheetName() {
		return "乾坤宝匣基础";
	}

	@Override
	protected UniverseBoxBaseRow buildRow() {
		return new UniverseBoxBaseRow();
	}

	/**
	 * Rows are checked in list order and the first enabled match is returned, so when windows
	 * overlap the earlier row wins; null means no active row.
	 */
	public UniverseBoxBaseRow getRowByTime(long now) {
		for (UniverseBoxBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				if (row.enabled) {
					return row;
				}
			}
		}
		return null;
	}

	public int getTurnGroupIdByTime(long now) {
		UniverseBoxBaseRow row = getRowByTime(now);
		return row == null ? 0 : row.turnGroupId;
	}

	public int getPrizeGroupIdByTime(long now) {
		UniverseBoxBaseRow row = getRowByTime(now);
		return row == null ? 0 : row.prizeGroupId;
	}
}
