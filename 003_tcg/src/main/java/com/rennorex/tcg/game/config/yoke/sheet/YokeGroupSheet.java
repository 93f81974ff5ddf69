/*
 * Loads the bond group sheet by name and uses YokeGroupRow as the row factory.
 */
package com.rennorex.tcg.game.config.yoke.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.yoke.row.YokeGroupRow;

public class YokeGroupSheet extends ESheet<YokeGroupRow> {

	@Override
	public String getSheetName() {
		return "羁绊组";
	}

	@Override
	protected YokeGroupRow buildRow() {
		return new YokeGroupRow();
	}

}
