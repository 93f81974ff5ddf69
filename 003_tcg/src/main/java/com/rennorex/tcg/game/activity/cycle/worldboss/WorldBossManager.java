/*
 * Server-wide tracker for the world boss activity, working like the cycle-week-limit manager but
 * over the world boss base rows. initializeSelf parses row times, sets checkTime to the earliest
 * pending start or end, and stores the current activity ID. Once checkTime is reached and the ID
 * has changed, tickSelf pushes the new ID to each online player's world boss updateActivity and
 * recomputes checkTime.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 世界BOSS管理
 *
 */
@ApiClass(note="世界BOSS管理")
public class WorldBossManager extends StdModule {

	@ApiField(note="活动ID", description="当前正在进行的活动id")
	public int activityId;
	
	@ApiField(note="下次检测时间")
	public long checkTime;
	
	@Override
	protected void initializeSelf() {
		// 解析时间
		parseTime();
		// 重置checkTime
		resetCheckTime();
		// 初始化 activityId
		this.activityId = getActivityId();
	}

	/**
	 * A checkTime of 0 means no start or end lies ahead, so the tick does nothing.
	 */
	@Override
	protected void tickSelf() {
		// 如果时间未到退出
		if (checkTime == 0 || checkTime > System.currentTimeMillis()) return;

		// 新的活动ID
		int newActivityId = getActivityId();
		if (activityId != newActivityId) {
			activityId = newActivityId;
			Game.master.holder.activeForOnline(master -> master.activity.cycle.worldBoss.updateActivity(newActivityId, true));
			// 重置时间
			resetCheckTime();
		}
	}
	
	/**
	 * 解析时间（只在第一次启动时使用）
	 *
	 */
	private void parseTime() {
		for (WorldBossBaseRow row : Game.config.worldBoss.base.getList()) {
			row.parseTime();
		}
	}

	/**
	 * 重置检查时间
	 *
	 */
	public void resetCheckTime() {
		this.checkTime = 0;

		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();

		// A row not yet started adds its start time and a running one its end time, while ended
		// rows add nothing, so checkTime stays 0 once all rows have ended.
		for (WorldBossBaseRow row : Game.config.worldBoss.base.getList()) {
			// 活动尚未开启
			if (row.startTime > now) {
				list.add(row.startTime);
				continue;
			}

			// 活动已经开启
			if (row.endTime > now) {
				list.add(row.endTime);
			}
		}

		if (list.size() > 0) {
			this.checkTime = Collections.min(list);
		}
	}

	public int getActivityId() {
		WorldBossBaseRow row = Game.config.worldBoss.base.getRowByTime(System.currentTimeMillis());
		if (row == null) return 0;
		return row.activityId;
	}
}
