/*
 * Ties the group champion workbook file to its three sheets: phase, knockout round and ranking
 * reward. Each sheet is held in a field that is created once with the workbook object.
 */
package com.rennorex.tcg.game.config.gc;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.gc.sheet.GCPeriodSheet;
import com.rennorex.tcg.game.config.gc.sheet.GCRankSheet;
import com.rennorex.tcg.game.config.gc.sheet.GCRoundSheet;

@ApiClass(note = "组队冠军赛")
public class GroupChampionExcel extends EExcel {

	@Override
	public String getFileName() {
		return "组队冠军赛.xlsx";
	}

	@ApiField(note = "组队冠军赛阶段")
	public GCPeriodSheet period = new GCPeriodSheet();

	@ApiField(note = "组队冠军赛淘汰赛轮次")
	public GCRoundSheet round = new GCRoundSheet();
	
	@ApiField(note = "组队冠军赛排行榜奖励")
	public GCRankSheet rank = new GCRankSheet();

	@Override
	public ESheet[] getSheets() {
		// Returns the same instances that the fields hold, so work done through this array is
		// visible through period, round and rank. A new array is built on each call.
		return new ESheet[] { period, round, rank };
	}
}
