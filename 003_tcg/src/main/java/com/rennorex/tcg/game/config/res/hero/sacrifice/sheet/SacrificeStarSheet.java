/*
 * Binds SacrificeStarRow to the sheet titled by getSheetName, and buildRow gives the ESheet base
 * an empty row object that it fills from the spreadsheet.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.row.SacrificeStarRow;

@ApiClass(note = "英雄献祭星级")
public class SacrificeStarSheet extends ESheet<SacrificeStarRow> {

	@Override
	public String getSheetName() {
		return "英雄献祭星级";
	}

	@Override
	protected SacrificeStarRow buildRow() {
		return new SacrificeStarRow();
	}

}
