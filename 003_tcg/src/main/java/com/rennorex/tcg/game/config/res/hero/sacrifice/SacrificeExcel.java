/*
 * Groups the hero sacrifice workbook's three sheets, whose rows are keyed by grade, level and star
 * and each turn refunded amounts into a MixRes reward. getFileName names the file, and getSheets
 * returns the public sheet fields in grade, level, star order.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.sheet.SacrificeGradeSheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.sheet.SacrificeLevelSheet;
import com.rennorex.tcg.game.config.res.hero.sacrifice.sheet.SacrificeStarSheet;

@ApiClass(note = "英雄献祭相关的表")
public class SacrificeExcel extends EExcel {

	@Override
	public String getFileName() {
		return "英雄献祭.xlsx";
	}

	@Override
	public ESheet[] getSheets() {
		return new ESheet[] { grade, level, star };
	}

	public SacrificeGradeSheet grade = new SacrificeGradeSheet();
	public SacrificeLevelSheet level = new SacrificeLevelSheet();
	public SacrificeStarSheet star = new SacrificeStarSheet();

}
