/*
 * Keeps the configured merge-server task ids in one task group of master.task. It turns claimed
 * task rewards into points on the game-wide merge status. Day spans and state changes remove the
 * whole group and refill it, while update adds the ids again without removing first.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.activity.merge.row.MergeTaskRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "合服任务")
public class MergeTaskPO extends MPO {
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public void update() {
		addTask();
	}

	// 活动状态更新
	public void updateActivity(boolean open) {
		// The group is removed even when opening, so opening always starts from a freshly built
		// group.
		master.task.removeGroup(50300);
		if (open) {
			addTask();
		}
	}

	// 每日刷新
	public void onDaySpan() {
		master.task.removeGroup(50300);
		addTask();
	}

	private void addTask() {
		// Gathers every configured task id and passes the whole list to the group in one call.
		TaskGroupPO group = master.task.getGroup(50300);
		List<Integer> tasks = new ArrayList<>();
		Game.config.merge.task.getList().forEach(row -> tasks.add(row.taskId));
		group.addItemListNoRepeat(tasks);
	}

	// 领取任务奖励事件
	public void onGetTaskReward(int taskId) {
		// A task id without a merge config row adds no points.
		MergeTaskRow row = Game.config.merge.task.getTaskRow(taskId);
		if (row != null) {
			Game.activity.merge.status.addPoint(row.point);
		}
	}
}
