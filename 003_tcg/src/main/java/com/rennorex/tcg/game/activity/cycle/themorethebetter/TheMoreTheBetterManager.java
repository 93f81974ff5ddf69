/*
 * Runs the "more the better" cycle activity from its base config rows. It picks the row whose time
 * window covers now, parses every row's times and computes when to check again. The per-player
 * action updates that activity and sends the result.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetter;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row.TheMoreTheBetterBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * 越多越划算管理类
 */
public class TheMoreTheBetterManager extends BaseCycleManager {

	@Override
	protected Consumer<MasterPO> customizeAction() {
		return masterPO -> masterPO.activity.cycle.theMoreTheBetter.updateActivity(activityId, true);
	}

	@Override
	public int getActivityId() {
		TheMoreTheBetterBaseRow row = Game.config.theMoreTheBetter.base.getRowByTime(System.currentTimeMillis());
		if (row == null) {
			// Returns 0 when no row covers the current time.
			return 0;
		}
		return row.id;
	}

	@Override
	protected void parseTime() {
		for (TheMoreTheBetterBaseRow row : Game.config.theMoreTheBetter.base.getList()) {
			row.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (TheMoreTheBetterBaseRow row : Game.config.theMoreTheBetter.base.getList()) {
			// Each row adds its next boundary: its start if it has not begun, or its end if it is
			// running; finished rows add nothing. The earliest wins, or 0 if none remain. Example:
			// at now=100, rows (150,300) and (50,120) give 150 and 120, so 120 is returned.
			if (row.startTime > now) {
				list.add(row.startTime);
			} else if (row.endTime > now) {
				list.add(row.endTime);
			}
		}
		if (!list.isEmpty()) {
			return Collections.min(list);
		}
		return 0;
	}
}
