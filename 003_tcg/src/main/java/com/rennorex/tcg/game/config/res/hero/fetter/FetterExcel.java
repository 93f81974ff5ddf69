/*
 * Groups the three hero fetter sheets under one workbook file. getFileName names the file, and
 * getSheets returns the position, star and attribute sheets. Each sheet is also a public field, so
 * callers can query it directly.
 */
package com.rennorex.tcg.game.config.res.hero.fetter;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.fetter.sheet.FetterAttrSheet;
import com.rennorex.tcg.game.config.res.hero.fetter.sheet.FetterPosSheet;
import com.rennorex.tcg.game.config.res.hero.fetter.sheet.FetterStarSheet;

@ApiClass(note = "英雄羁绊")
public class FetterExcel extends EExcel {

	@Override
	public String getFileName() {
		return "英雄羁绊.xlsx";
	}

	@Override
	public ESheet[] getSheets() {
		return new ESheet[] {pos,star,attr};
	}
	public FetterPosSheet pos = new FetterPosSheet();
	public FetterStarSheet star = new FetterStarSheet();

	public FetterAttrSheet attr = new FetterAttrSheet();

}
