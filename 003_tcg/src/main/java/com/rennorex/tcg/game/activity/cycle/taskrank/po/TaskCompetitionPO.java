/*
 * Holds one player's entry in one task competition activity: its ranking value, its config row
 * looked up by activityId, and the sync of its task group. addTask makes the player's task group
 * for the row's function id match the configured task list, then pushes the group to the client.
 * recordRank grows the value and sends it to the rank board only once it reaches the row's
 * participation threshold.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.taskrank.msg.TaskCompetitionResp;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.msg.TaskGroupDataResp;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环活动 之 任务比拼")
public class TaskCompetitionPO extends CycleActivityBase {

	@ApiField(note = "排行榜比拼用的值", description = "在不同活动中代表的值各不相同")
	@MongoMark
	public long value;

	/**
	 * JsonIgnore keeps this derived getter from being serialized as a property.
	 */
	@JsonIgnore
	public TaskPkRow getRow() {
		return Game.config.cycleActivity.taskPk.get(activityId);
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public void update() {
		super.update();
		// Tasks are re-synced on every update while the activity is enabled, so changes to the
		// configured task list reach the player.
		if (isEnable().ok()) {
			addTask();
		}
	}

	/** 添加任务组，以及任务 */
	public void addTask() {
		TaskGroupPO group = master.task.getGroup(getFuncId());
		List<Integer> taskIds = Game.config.cycleActivity.taskPkDetail.getTaskIds(getRow().taskGroup);
		group.addItemListNoRepeat(taskIds);
		// Example: if the config lists 1,2,3 and the group holds 2,4, then 1 and 3 are added and 4
		// is removed.
		List<Integer> removeTaskIds = new ArrayList<>();
		for (Integer taskId : group.taskIdSet) {
			if (!taskIds.contains(taskId)) {
				removeTaskIds.add(taskId);
			}
		}

		if (removeTaskIds.size() > 0) {
			group.removeItemList(removeTaskIds);
		}

		new TaskGroupDataResp(group).sendNow(master);
	}

	@Override
	public int getFuncId() {
		TaskPkRow row = getRow();
		if (row != null) {
			return row.funcId;
		}
		// Returns -1 when the activity has no config row.
		return -1;
	}

	@Override
	public long getStartTime() {
		TaskPkRow row = getRow();
		if (row == null) {
			// Returns 0 when the activity has no config row.
			return 0;
		}
		return row.startTime;
	}

	/** 记录排行值 */
	public void recordRank(long value, boolean add) {
		// When add is true the value is summed; otherwise it keeps the higher value. From 50,
		// recording 30 gives 80 with add and stays 50 without it.
		if (add) {
			this.value += value;
		} else {
			if (this.value < value) {
				this.value = value;
			}
		}

		// 未达到参与门槛则不上榜
		if (this.value < getRow().participationNum) {
			// The value is still kept, but it is neither ranked nor pushed until it reaches the
			// threshold.
			return;
		}

		Game.rank.taskPk.getHandler(getFuncId()).record(master, this.value);
		noticeUpdate();
	}

	public void noticeUpdate() {
		new TaskCompetitionResp(this).sendNow(master);
	}
}
