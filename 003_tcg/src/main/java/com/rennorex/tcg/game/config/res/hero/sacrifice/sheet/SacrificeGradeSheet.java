/*
 * Binds SacrificeGradeRow to the sheet titled by getSheetName, and buildRow gives the ESheet base
 * an empty row object that it fills from the spreadsheet.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.row.SacrificeGradeRow;

@ApiClass(note = "英雄献祭升阶")
public class SacrificeGradeSheet extends ESheet<SacrificeGradeRow>{

	@Override
	public String getSheetName() {
		return "英雄献祭升阶";
	}

	@Override
	protected SacrificeGradeRow buildRow() {
		return new SacrificeGradeRow();
	}
	
	
}
