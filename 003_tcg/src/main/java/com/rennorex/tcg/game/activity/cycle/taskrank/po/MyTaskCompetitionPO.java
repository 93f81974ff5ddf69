/*
 * Keeps one player's state for the task competition cycle activity: a map from activity id to its
 * per-activity record, plus the function ids of those activities. updateActivitys reconciles the
 * map with a list of open ids. For each dropped id it mails any finished but unclaimed task
 * rewards, deletes the task group and removes the entry; for each new id it creates an entry and
 * seeds its tasks. funcIds is then rebuilt from the map. update() pulls the open ids from the
 * global activity manager and updates each entry, and recordRank forwards a value only to an
 * enabled activity.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.taskrank.msg.MyTaskPkResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "循环活动 之 任务比拼")
public class MyTaskCompetitionPO extends MPO {

	@ApiField(note = "具体的活动", description = "Map<活动id，活动>", keyClass = Integer.class, valueClass = TaskCompetitionPO.class)
	@MongoMark(keyClass = Integer.class, elementClass = TaskCompetitionPO.class)
	public Map<Integer, TaskCompetitionPO> taskRanks;

	@ApiField(note = "功能id", description = "当前开启的活动的功能id们")
	public Set<Integer> funcIds;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Collections may be null when a stored record lacks the field; children are initialized
		// here so each one holds the master before it is used.
		if (taskRanks == null) {
			taskRanks = new HashMap<>();
		}
		taskRanks.values().forEach(activity -> activity.initialize(master));
		if (funcIds == null) {
			funcIds = new HashSet<>();
		}
	}

	/** 更新以下开启的活动 */
	public void updateActivitys(List<Integer> newIds, boolean send) {
		// 把不存在的删除
		List<Integer> removeIds = new ArrayList<>();
		// Ids are collected first and removed in a second loop, because removing from taskRanks
		// while iterating its keySet would throw ConcurrentModificationException.
		for (Integer oldIds : taskRanks.keySet()) {
			if (!newIds.contains(oldIds)) {
				removeIds.add(oldIds);
			}
		}
		for (Integer removeId : removeIds) {
			// 移除其所拥有的任务
			TaskPkRow row = Game.config.cycleActivity.taskPk.get(removeId);
			// Without a config row there is no function id to find the task group by, so only the
			// map entry is dropped.
			if (row != null) {
				TaskGroupPO group = master.task.getGroup(row.funcId);

				// 准备一份奖励 用户未领进行补发
				MixRes reward = new MixRes();
				// The reward must be gathered before removeGroup below deletes the group. A mail
				// is sent only if something is owed and the row sets a positive mail id.
				group.addDoneListRewardInto(reward);
				if (!reward.isEmpty() && row.taskMailId > 0) {
					MailPO m = new MailBuilder().setContentId(row.taskMailId).setReward(reward)
							.setOperation(GDOperation.TASK_PK_ACTIVITY).build();
					master.mail.add(m);
				}

				master.task.removeGroup(row.funcId);
			}
			taskRanks.remove(removeId);
		}

		for (Integer activityId : newIds) {
			TaskCompetitionPO activity = taskRanks.get(activityId);
			// Existing entries are kept as they are, so their ranking value survives. A new entry
			// is initialized before addTask because addTask reaches the task groups through
			// master.
			if (activity == null) {
				activity = new TaskCompetitionPO();
				activity.activityId = activityId;
				activity.initialize(master);
				activity.addTask();
				taskRanks.put(activityId, activity);
			}
		}
		// 更新功能id
		updateFuncIds();
		if (send) {
			noticeUpdate();
		}
	}

	/**
	 * Clearing and refilling makes funcIds match the current map keys, skipping ids that have no
	 * config row.
	 */
	private void updateFuncIds() {
		funcIds.clear();
		for (Integer activityIds : taskRanks.keySet()) {
			TaskPkRow row = Game.config.cycleActivity.taskPk.get(activityIds);
			if (row != null) {
				funcIds.add(row.funcId);
			}
		}
	}

	/** 记录排行值 */
	public void recordRank(int activityId, long value, boolean add) {
		TaskCompetitionPO activity = taskRanks.get(activityId);
		// Ids that are not in the map are ignored.
		if (activity == null) {
			return;
		}
		if (activity.isEnable().ok()) {
			activity.recordRank(value, add);
		}
	}

	@Override
	public void update() {
		// Passes false so this routine sync pushes nothing to the client. The global change path
		// in TaskPkSPO calls with true.
		updateActivitys(Game.activity.taskPk.getCurrentIds(), false);
		taskRanks.values().forEach(activity -> activity.update());
	}

	public void noticeUpdate() {
		new MyTaskPkResp(master).sendNow(master);
	}
}
