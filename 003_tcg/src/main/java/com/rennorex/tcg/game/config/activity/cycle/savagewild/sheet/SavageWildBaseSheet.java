/*
 * Holds the rows of the 莽荒纪基础 sheet and answers two lookups over them by scanning the whole list:
 * every row open for a given day and level, and the first row with a given function id.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;

import java.util.ArrayList;
import java.util.List;

public class SavageWildBaseSheet extends ESheet<SavageWildBaseRow>{


	@Override
	public String getSheetName() {
		return "莽荒纪基础";
	}

	@Override
	protected SavageWildBaseRow buildRow() {
		return new SavageWildBaseRow();
	}

	/**
	 * Returns a new list, empty rather than null when nothing matches; a row qualifies only when
	 * it is enabled and both thresholds are met, so openDay 5 and level 12 pass a row with
	 * openDayMin 3 and levelLimit 10.
	 */
	public List<SavageWildBaseRow> getRowByRoleDayAndLevel(int openDay, int level) {
		List<SavageWildBaseRow> savageWildBaseRows = new ArrayList<>();
		for (SavageWildBaseRow row : getList()) {
			if (openDay >= row.openDayMin && level >= row.levelLimit && row.enabled) {
				savageWildBaseRows.add(row);
			}
		}
		return savageWildBaseRows;
	}

	/**
	 * Returns the first row in sheet order with this funcId, or null.
	 */
	public SavageWildBaseRow getRowByFuncId(int funcId) {
		for (SavageWildBaseRow row : getList()) {
			if (funcId == row.funcId) {
				return row;
			}
		}
		return null;
	}
}
