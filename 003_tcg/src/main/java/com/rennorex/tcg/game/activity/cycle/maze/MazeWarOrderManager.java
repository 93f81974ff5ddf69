/*
 * Server-wide tracker of which maze war-order activity is running, chosen by config row times. It
 * rechecks only after checkTime, the nearest future start or end time, has passed. On a change it
 * switches the record of every online player with a client notice.
 */
package com.rennorex.tcg.game.activity.cycle.maze;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.MazeWarOrderRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "迷宫战令管理")
public class MazeWarOrderManager extends StdModule {

	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;
	@ApiField(note = "下次检测时间")
	public long checkTime;

	@Override
	protected void initializeSelf() {
		// Every row is parsed before resetCheckTime and getActivityId read row times.
		parseTime();
		resetCheckTime();
		activityId = getActivityId();
	}

	@Override
	protected void tickSelf() {
		// checkTime 0 means no future start or end exists, so ticking does nothing.
		if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
			return;
		}

		int newActivityId = getActivityId();
		if (activityId != newActivityId) {
			Game.master.holder.activeForOnline(
					master -> master.activity.cycle.mazeWarOrder.updateActivity(newActivityId, true)
			);
			activityId = newActivityId;
			resetCheckTime();
		}
	}

	/**
	 * 解析时间
	 */
	private void parseTime(){
		for (MazeWarOrderRow row:Game.config.cycleActivity.mazeWarOrderBase.getList()){
			row.parseTime();
		}
	}

	/**
	 * 重置检测时间
	 */
	public void resetCheckTime() {
		checkTime = 0;
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		// E.g. now 100 with rows (50–200) and (300–400) gives candidates 200 and 300, so checkTime
		// is 200; rows already ended add nothing.
		for (MazeWarOrderRow row : Game.config.cycleActivity.mazeWarOrderBase.getList()) {
			if (row.startTime > now) {
				list.add(row.startTime);
			} else if (row.endTime > now) {
				list.add(row.endTime);
			}
		}
		if (list.size() > 0) {
			checkTime = Collections.min(list);
		}
	}

	public int getActivityId() {
		MazeWarOrderRow row = Game.config.cycleActivity.mazeWarOrderBase.getRowByTime(System.currentTimeMillis());
		// 0 means no activity covers the current time.
		if (row == null) {
			return 0;
		}
		return row.activityId;
	}
}
