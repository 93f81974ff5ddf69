/*
 * Describes one workbook by its file name and two sheet objects, one holding tournament round
 * settings and one holding rewards by rank range. getSheets hands both back as an array.
 */
package com.rennorex.tcg.game.config.pvp.champion;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.champion.sheet.ChampionRewardSheet;
import com.rennorex.tcg.game.config.pvp.champion.sheet.ChampionRoundSheet;

@ApiClass(note = "冠军赛")
public class ChampionExcel extends EExcel {

	public String getFileName() {
		return "冠军赛.xlsx";
	}
	
	@ApiField(note = "冠军赛回合")
	public ChampionRoundSheet round = new ChampionRoundSheet();
	
	@ApiField(note = "冠军赛排行榜奖励")
	public ChampionRewardSheet  rankReward = new ChampionRewardSheet();
	
	/**
	 * The array lists round before rankReward, and a new array is built on each call.
	 */
	public ESheet[] getSheets() {
		return new ESheet[] {
				round,
				rankReward,
		};
	}

}
