/*
 * Gives the shared cycle manager the turkey schedule. The current activity id comes from the base
 * config row that covers the present time, and 0 means none. Each row's times are parsed before
 * use. The next check time is the nearest start or end that is still ahead. When the id changes,
 * each player's turkey data switches to it and is sent.
 */
package com.rennorex.tcg.game.activity.cycle.turkey;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class TurkeyManager extends BaseCycleManager {

	@Override
	protected Consumer<MasterPO> customizeAction() {
		return p -> p.activity.cycle.turkey.updateActivity(this.activityId, true);
	}

	@Override
	protected int getActivityId() {
		TurkeyBaseRow config = Game.config.turkey.base.getRowByTime(System.currentTimeMillis());
		return config == null ? 0 : config.id;
	}

	@Override
	protected void parseTime() {
		for (TurkeyBaseRow config : Game.config.turkey.base.getList()) {
			config.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (TurkeyBaseRow config : Game.config.turkey.base.getList()) {
			if (config.startTime > now) {
				list.add(config.startTime);
			} else if (config.endTime > now) {
				list.add(config.endTime);
			}
		}
		// A row not yet started contributes its start, and a running one its end. 0 means no
		// boundary lies ahead.
		return list.isEmpty() ? 0 : Collections.min(list);
	}

}
