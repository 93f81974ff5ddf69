/*
 * Holds the seven-day mall rows and collects the goods ids that belong to one mall group.
 */
package com.rennorex.tcg.game.config.activity.cycle.sevenday.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.row.CycleSevenDayLoginMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环七天乐商店")
public class CycleSevenDayLoginMallSheet extends ESheet<CycleSevenDayLoginMallRow>{

	@Override
	public String getSheetName() {
		return "循环七天乐商店";
	}

	@Override
	protected CycleSevenDayLoginMallRow buildRow() {
		return new CycleSevenDayLoginMallRow();
	}

	/**
	 * Returns a new list of tid values in sheet order, empty when no row has this mallGroup.
	 */
	public List<Integer> getItemTid(int mallGroup) {
		List<Integer> result = new ArrayList<>();
		for (CycleSevenDayLoginMallRow row : getList()) {
			if (row.mallGroup == mallGroup) {
				result.add(row.tid);
			}
		}
		return result;
	}
}
