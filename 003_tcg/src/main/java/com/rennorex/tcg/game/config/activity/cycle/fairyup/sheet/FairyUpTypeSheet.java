/*
 * Registers the FairyUp summon type sheet under its sheet name and builds a fresh FairyUpTypeRow
 * for each row read, with no lookups of its own.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpTypeRow;

public class FairyUpTypeSheet extends ESheet<FairyUpTypeRow>{
	@Override
	public String getSheetName() {
		return "仙器UP召唤方式";
	}
	@Override
	protected FairyUpTypeRow buildRow() {
		return new FairyUpTypeRow();
	}
}
