/*
 * Names the ranking reward sheet, builds its rows, and looks up a reward by ranking type and rank.
 */
package com.rennorex.tcg.game.config.gc.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.gc.row.GCRankRow;

@ApiClass(note = "组队冠军赛排行榜奖励")
public class GCRankSheet extends ESheet<GCRankRow> {

	@Override
	public String getSheetName() {
		return "组队冠军赛排行榜奖励";
	}

	@Override
	protected GCRankRow buildRow() {
		return new GCRankRow();
	}

	/**
	 * Scans rows in getList order and returns reward.copy() of the first row whose type matches
	 * and whose range holds rank, with both ends included; rank 10 fits a 4 to 10 band. Returns
	 * null when no row matches.
	 */
	public MixRes findRwd(int type, int rank) {
		for (GCRankRow row : this.getList()) {
			// When bands overlap, the row that comes earlier in the list wins.
			if (row.type == type && rank >= row.rankBeg && rank <= row.rankEnd) {
				return row.reward.copy();
			}
		}
		return null;
	}

}
