/*
 * Binds the summer event workbook to three sheets: event periods, score-threshold rewards and
 * tasks. Base rows select point and task rows through their pointGroupId and taskGroupId. Each
 * sheet is created with the workbook object.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet.SumHoliBattleBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet.SumHoliBattlePointSheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet.SumHoliBattleTaskSheet;

/**
 * 【暑期大作战】Excel文件.
 */
@ApiClass(note = "暑期狂欢")
public class SumHoliBattleExcel extends EExcel {

	public SumHoliBattleBaseSheet	base	= new SumHoliBattleBaseSheet();

	public SumHoliBattlePointSheet	point	= new SumHoliBattlePointSheet();

	public SumHoliBattleTaskSheet	task	= new SumHoliBattleTaskSheet();

	@Override
	public String getFileName() {
		return "暑期大作战.xlsx";
	}

	@Override
	public ESheet[] getSheets() {
		// The sheets are returned in base, point, task order.
		return new ESheet[] { base, point, task };
	}

}
