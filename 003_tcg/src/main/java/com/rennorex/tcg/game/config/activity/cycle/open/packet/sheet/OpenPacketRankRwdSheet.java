/*
 * Holds rank reward rows and looks up a reward by rank and group.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketRankRwdRow;

@ApiClass(note = "开服红包排行榜")
public class OpenPacketRankRwdSheet extends ESheet<OpenPacketRankRwdRow> {

	@Override
	public String getSheetName() {
		return "开服红包排行榜";
	}

	@Override
	protected OpenPacketRankRwdRow buildRow() {
		return new OpenPacketRankRwdRow();
	}

	/**
	 * Returns a copy of the reward of the first row whose inclusive range holds rank and whose
	 * group matches, or null; with rows 1-3 and 4-10 in group 2, rank 3 gets the first.
	 */
	public MixRes findRwd(int rank, int group) {
		for (OpenPacketRankRwdRow row : getList()) {
			if (rank >= row.rankBeg && rank <= row.rankEnd && group == row.group) {
				return row.reward.copy();
			}
		}
		return null;
	}

}
