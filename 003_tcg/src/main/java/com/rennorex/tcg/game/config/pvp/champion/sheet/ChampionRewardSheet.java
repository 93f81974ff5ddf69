/*
 * Supplies the rank reward sheet name and its row factory, and finds the reward for a given rank.
 */
package com.rennorex.tcg.game.config.pvp.champion.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.champion.row.ChampionRewardRow;

/**
 * 冠军赛排行榜奖励
 */
@ApiClass(note = "冠军赛排行榜奖励")
public class ChampionRewardSheet extends ESheet<ChampionRewardRow> {

	@Override
	public String getSheetName() {
		return "冠军赛排行榜奖励";
	}

	@Override
	protected ChampionRewardRow buildRow() {
		return new ChampionRewardRow();
	}
	
	/**
	 * Scans rows in list order and returns the reward of the first row whose begin and end bounds,
	 * both inclusive, contain rankNo, so overlapping ranges go to the earlier row. Returns null if
	 * no range matches.
	 */
	public MixRes getReward(int rankNo) {
		for (ChampionRewardRow row : this.getList()) {
			if (rankNo >= row.begin && rankNo <= row.end) {
				return row.reward;
			}
		}
		return null;
	}
}
