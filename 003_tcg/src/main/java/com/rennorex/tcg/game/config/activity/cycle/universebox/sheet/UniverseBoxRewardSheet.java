/*
 * Selects the reward rows for a turn group at a given turn, where turns repeat in cycles of
 * cycleTurns.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxRewardRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "乾坤宝匣奖励")
public class UniverseBoxRewardSheet extends ESheet<UniverseBoxRewardRow> {

	@Override
	public String getSheetName() {
		return "乾坤宝匣奖励";
	}

	@Override
	protected UniverseBoxRewardRow buildRow() {
		return new UniverseBoxRewardRow();
	}

	/**
	 * For example, turn 7 with cycleTurns 5 gives (6 % 5) + 1 = 2. A cycleTurns of 0 throws
	 * ArithmeticException, and a turn of 0 gives 0, which matches only a row configured with turn
	 * 0.
	 */
	public List<UniverseBoxRewardRow> getRowByTurn(int turnGroupId, int turn, int cycleTurns) {
		List<UniverseBoxRewardRow> rewards = new ArrayList<>();
		for (UniverseBoxRewardRow row : list) {
			if (row.turnGroupId == turnGroupId) {
				// turns repeat every cycleTurns, mapped back into 1..cycleTurns
				if (row.turn == (turn - 1) % cycleTurns + 1) {
					rewards.add(row);
				}
			}
		}
		return rewards;
	}
}
