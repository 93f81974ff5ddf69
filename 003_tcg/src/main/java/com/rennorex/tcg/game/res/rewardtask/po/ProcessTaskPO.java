/*
 * One in-progress reward task: template id, start time in epoch milliseconds, and the heroes
 * taking part, with its config row cached on demand. The no-arg constructor leaves heroIds for
 * initialize to fill. The two-arg constructor generates a new id, stamps the current time and
 * keeps the given list reference.
 */
package com.rennorex.tcg.game.res.rewardtask.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.res.rewardtask.row.RewardTaskRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "进行中的任务")
public class ProcessTaskPO extends MongoPO {

	@ApiField(note = "任务的模板ID")
	@MongoMark
	public int taskId;
	@ApiField(note = "任务开始时间")
	@MongoMark
	public long startTime;
	@ApiField(note = "参与任务的英雄", valueClass = String.class)
	@MongoMark(elementClass = String.class)
	public List<String> heroIds;
	@JsonIgnore
	public RewardTaskRow row;

	@JsonIgnore
	public RewardTaskRow getRow() {
		// The lookup is cached after it first succeeds. If the config has no row, row stays null
		// and the lookup repeats on each call.
		if (row == null) {
			row = Game.config.rewardTask.task.get(taskId);
		}
		return row;
	}

	public void initialize() {
		if (heroIds == null) {
			heroIds = new ArrayList<>();
		}
	}

	public ProcessTaskPO() {
		super();
	}

	public ProcessTaskPO(int taskId, List<String> heroIds) {
		// genId runs first so the new task has its own id before its fields are set.
		genId();
		this.taskId = taskId;
		this.startTime = System.currentTimeMillis();
		this.heroIds = heroIds;
	}

}
