/*
 * Server-wide manager for the lucky-bag cycle activity. On start it loads or creates the shared
 * LuckyBagSPO status and points it at the current activity. On each tick it checks whether the
 * configured time windows have moved to another activity. On a switch it updates the shared
 * status, moves every online player's LuckyBagPO to the new id and notifies them. save writes the
 * shared status back to the key-value store.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * 天降福袋管理
 */
@ApiClass(note = "天降福袋管理")
public class LuckyBagManager extends BaseCycleManager {
	@ApiField(note = "全服限购活动状态")
	public LuckyBagSPO status;

	@Override
	protected void initializeSelf() {
		super.initializeSelf();
		// The shared status is kept under a fixed key-value key. On the first run nothing is
		// found, so a new status is built.
		status = Game.db.kv.find("activity.cycle.lucky.bag", LuckyBagSPO.class);
		if (status == null) {
			status = new LuckyBagSPO();
		}
		status.initialize();
		status.updateActivity(activityId);
	}

	@Override
	protected Consumer<MasterPO> customizeAction() {
		// null means this activity adds no extra per-player action.
		return null;
	}

	@Override
	protected int getActivityId() {
		// The activity whose time window contains now. The result is 0 when no row matches, which
		// means no active lucky-bag activity.
		LuckyBagBaseRow r = Game.config.luckyBag.base.getRowByTime(System.currentTimeMillis());
		if (r == null) {
			return 0;
		}
		return r.activityId;
	}

	@Override
	protected void parseTime() {
		for (LuckyBagBaseRow r : Game.config.luckyBag.base.getList()) {
			r.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		// The next boundary is the earliest future start or end time. Example: rows [100,200] and
		// [300,400] at now 150 give the candidates {200, 300}, so the result is 200. If nothing
		// lies in the future, the result is 0.
		List<Long> times = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (LuckyBagBaseRow r : Game.config.luckyBag.base.getList()) {
			if (r.startTime > now) {
				times.add(r.startTime);
			} else if (r.endTime > now) {
				times.add(r.endTime);
			}
		}
		if (times.size() > 0) {
			return Collections.min(times);
		} else {
			return 0;
		}
	}

	@Override
	public void tickSelf() {
		activityTick();
		if (status != null) {
			status.tick();
		}
	}

	/**
	 * 检查活动切换
	 */
	public void activityTick() {
		// A checkTime of 0 means no future boundary exists, so the check is skipped. Otherwise the
		// check waits until the boundary time has passed.
		if ((checkTime == 0) || (checkTime > System.currentTimeMillis())) {
			return;
		}
		int newActivityId = getActivityId();
		// Work is done only when the computed id differs, so ticks that pass a boundary without
		// changing the activity leave players alone.
		if (activityId != newActivityId) {
			activityId = newActivityId;
			status.updateActivity(newActivityId);
			// For each online player, their own activity is switched and a notice is sent, then
			// the shared status notice follows.
			Game.master.holder.activeForOnline(m -> {
				m.activity.cycle.luckyBag.updateActivity(newActivityId, true);
				status.noticeUpdate(m);
			});
			resetCheckTime();
		}
	}

	/**
	 * 保存
	 */
	public void save() {
		Game.db.kv.save(status);
	}
}
