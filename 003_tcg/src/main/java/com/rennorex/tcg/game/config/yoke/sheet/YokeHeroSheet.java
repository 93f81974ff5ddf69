/*
 * Loads the hero bond sheet by name and uses YokeHeroRow as the row factory.
 */
package com.rennorex.tcg.game.config.yoke.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.yoke.row.YokeHeroRow;

public class YokeHeroSheet extends ESheet<YokeHeroRow> {

	@Override
	public String getSheetName() {
		return "真英雄羁绊";
	}

	@Override
	protected YokeHeroRow buildRow() {
		return new YokeHeroRow();
	}

}
