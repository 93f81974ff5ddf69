/*
 * Tracks the server-wide daily-limit activity id and the next moment it may change. initializeSelf
 * first parses each base row's times, then derives checkTime and the current id from them.
 * tickSelf waits until checkTime has passed and recomputes the id; on a change it pushes the new
 * id to every online player with notification and computes the next checkTime.
 */
package com.rennorex.tcg.game.activity.cycle.daylimit;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.DailyLimitBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 每日限购活动管理
 * 
 */
@ApiClass(note = "每日限购活动管理")
public class DailyLimitManager extends StdModule {

	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;

	@ApiField(note = "下次检测时间")
	public long checkTime;

	@Override
	protected void initializeSelf() {
		parseTime();
		resetCheckTime();
		this.activityId = getActivityId();
	}

	@Override
	protected void tickSelf() {
		// A checkTime of 0 means no row has a future start or end, so ticks do nothing.
		if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
			return;
		}
		int newActivityId = getActivityId();
		// 活动id不同
		if (this.activityId != newActivityId) {
			this.activityId = newActivityId;
			Game.master.holder.activeForOnline(master -> {
				master.activity.cycle.dailyLimit.updateActivity(newActivityId, true);
			});
			resetCheckTime();
		}
	}

	private void parseTime() {
		for (DailyLimitBaseRow row : Game.config.cycleActivity.dailyLimitBase.getList()) {
			row.parseTime();
		}
	}

	/**
	 * 重置检查时间
	 */
	public void resetCheckTime() {
		this.checkTime = 0;
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (DailyLimitBaseRow row : Game.config.cycleActivity.dailyLimitBase.getList()) {
			if (row.startTime > now) {
				list.add(row.startTime);// 还没开始
			} else if (row.endTime > now) {
				// 已开始，还没结束
				list.add(row.endTime);
			}
		}
		if (list.size() > 0) {
			// Takes the earliest boundary. For example, with now at 50, a row starting at 100 and
			// another ending at 80 give a checkTime of 80.
			this.checkTime = Collections.min(list);
		}
	}

	/**
	 * 获得当前活动id
	 */
	public int getActivityId() {
		DailyLimitBaseRow row = Game.config.cycleActivity.dailyLimitBase.getRowByTime(System.currentTimeMillis());
		if (row == null) {
			return 0;
		}
		return row.activityId;
	}

}
