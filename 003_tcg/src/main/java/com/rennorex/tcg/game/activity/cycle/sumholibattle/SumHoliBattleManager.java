/*
 * Tracks which holiday-battle config row is live. getActivityId picks the row active at the
 * current time, or 0 when none is. parseTime prepares every row's times, and newCheckTime finds
 * the next moment the live row can change. customizeAction returns the per-player step that moves
 * a player's data to activityId and sends it to them.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattleBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class SumHoliBattleManager extends BaseCycleManager {

	@Override
	protected Consumer<MasterPO> customizeAction() {
		return masterPO -> masterPO.activity.cycle.sumHoliBattle.updateActivity(activityId, true);
	}

	@Override
	public int getActivityId() {
		SumHoliBattleBaseRow row = Game.config.sumHoliBattle.base.getRowByTime(System.currentTimeMillis());
		if (row == null) {
			return 0;
		}
		return row.id;
	}

	@Override
	protected void parseTime() {
		for (SumHoliBattleBaseRow row : Game.config.sumHoliBattle.base.getList()) {
			row.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (SumHoliBattleBaseRow row : Game.config.sumHoliBattle.base.getList()) {
			// Rows not yet started give their start, running rows give their end, and finished
			// rows give nothing. Example: now=100, starts 150 and 300, and a running row ending at
			// 120 give 120. The method returns 0 when no boundary lies ahead.
			if (row.realStartTime > now) {
				list.add(row.realStartTime);
			} else if (row.continueDayTime > now) {
				list.add(row.continueDayTime);
			}
		}
		if (!list.isEmpty()) {
			return Collections.min(list);
		}
		return 0;
	}
}
