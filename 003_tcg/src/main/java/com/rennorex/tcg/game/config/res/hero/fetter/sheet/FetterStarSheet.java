/*
 * Loads the fetter star sheet and looks up the partner star range for a given hero star.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterStarRow;

@ApiClass(note = "羁绊英雄星级")
public class FetterStarSheet extends ESheet<FetterStarRow> {

	@Override
	public String getSheetName() {
		return "羁绊英雄星级";
	}

	@Override
	protected FetterStarRow buildRow() {
		return new FetterStarRow();
	}

	
	public FetterStarRow getRowByStar(int star) {
		for (FetterStarRow row : getList()) {
			if(star==row.star) return row;
		}
		// A star with no row yields null, and among duplicate stars the first row in list order
		// wins.
		return null;
	}
	
}
