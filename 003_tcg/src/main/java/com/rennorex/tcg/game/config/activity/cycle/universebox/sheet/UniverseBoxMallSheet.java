/*
 * Maps a mall id to the item ids listed for it in the box activity's shop sheet.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "乾坤宝匣商店")
public class UniverseBoxMallSheet extends ESheet<UniverseBoxMallRow> {

	@Override
	public String getSheetName() {
		return "乾坤宝匣商店";
	}

	@Override
	protected UniverseBoxMallRow buildRow() {
		return new UniverseBoxMallRow();
	}

	/**
	 * Gathers tid from every row with a matching mallId, in list order and keeping duplicates.
	 * Returns an empty list, never null, when nothing matches.
	 */
	public List<Integer> getItemTid(int mallId) {
		List<Integer> result = new ArrayList<>();
		for (UniverseBoxMallRow row : getList()) {
			if (row.mallId == mallId) {
				result.add(row.tid);
			}
		}
		return result;
	}
}
