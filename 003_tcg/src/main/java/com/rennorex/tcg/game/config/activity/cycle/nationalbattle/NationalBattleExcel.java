/*
 * Workbook definition that binds one file name to three sheets: base, point and task.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet.NationalBattleBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet.NationalBattlePointSheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet.NationalBattleTaskSheet;

@ApiClass(note = "国庆大作战")
public class NationalBattleExcel extends EExcel {
	
	/**
	 * Each sheet is a public field that callers read directly, and getSheets hands out these same
	 * instances.
	 */
	public NationalBattleBaseSheet base = new NationalBattleBaseSheet();
	public NationalBattlePointSheet point = new NationalBattlePointSheet();
	public NationalBattleTaskSheet task = new NationalBattleTaskSheet();

	@Override
	public String getFileName() {
		return "国庆大作战.xlsx";
	}

	@Override
	public ESheet[] getSheets() {
		// Builds a new array on each call, in the order base, point, task, holding the same sheet
		// objects every time.
		return new ESheet[] { base, point, task };
	}

}
