/*
 * Binds SacrificeLevelRow to the sheet titled by getSheetName, and buildRow gives the ESheet base
 * an empty row object that it fills from the spreadsheet.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.row.SacrificeLevelRow;

@ApiClass(note = "英雄献祭等级")
public class SacrificeLevelSheet extends ESheet<SacrificeLevelRow>{

	@Override
	public String getSheetName() {
		return "英雄献祭等级";
	}

	@Override
	protected SacrificeLevelRow buildRow() {
		return new SacrificeLevelRow();
	}

}
