/*
 * Maps the direct-reward sheet name to GeneralGiftBaseRow and builds a new row object for each row
 * read; it adds no lookups.
 */
package com.rennorex.tcg.game.config.activity.cycle.generalgift.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.generalgift.row.GeneralGiftBaseRow;

public class GeneralGiftBaseSheet extends ESheet<GeneralGiftBaseRow>{
	@Override
	public String getSheetName() {
		return "直接领奖";
	}

	@Override
	protected GeneralGiftBaseRow buildRow() {
		return new GeneralGiftBaseRow();
	}
}
