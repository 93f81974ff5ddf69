/*
 * Names one workbook by its file name and returns its only sheet, base, from getSheets as a new
 * one-element array.
 */
package com.rennorex.tcg.game.config.activity.cycle.generalgift;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.generalgift.sheet.GeneralGiftBaseSheet;

public class GeneralGiftExcel extends EExcel{
	public GeneralGiftBaseSheet base=new GeneralGiftBaseSheet();
	public String getFileName() {
		return "小游戏直接领奖.xlsx";
	}
	public ESheet[] getSheets() {
		return new ESheet[] {base};
	}
}
