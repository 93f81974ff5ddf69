/*
 * Reads an artifact's name and its unlock-task string. On demand it turns that string into task
 * ids or task rows. SplitParser splits taskStr into TaskConf entries, and each entry's id is then
 * either kept or resolved through Game.config.task.lib. Both lists are computed on first use and
 * cached on the row.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.task.TaskLibRow;

import java.util.ArrayList;
import java.util.List;

public class ArtifactBaseRow extends ERow {
	@ApiField(note = "名称")
	public String name;
	@ApiField(note = "解锁任务")
	public String taskStr;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		this.name = xrw.getString("名称");
		this.taskStr = xrw.getString("解锁任务");
	}

	/**
	 * Cached on the first getTasks call; stays null until then.
	 */
	private List<TaskLibRow> tasks;

	/**
	 * Later changes to taskStr are not reflected, because the cached list is returned as is.
	 */
	public List<TaskLibRow> getTasks() {
		if (tasks != null)
			return tasks;
		tasks = new ArrayList<>();
		// Parses taskStr again rather than reusing getTaskIds, so the two caches are filled
		// independently.
		List<ArtifactBaseRow.TaskConf> taskConfList = SplitParser.parse(ArtifactBaseRow.TaskConf.class, taskStr);
		for (ArtifactBaseRow.TaskConf t : taskConfList) {
			// Resolves each id through the task library at call time, so the task config must
			// already be loaded.
			tasks.add(Game.config.task.lib.get(t.id));
		}
		return tasks;
	}

	/**
	 * Cached on the first getTaskIds call, holding ids in the same order as taskStr.
	 */
	private List<Integer> taskIds;

	public List<Integer> getTaskIds() {
		if (taskIds != null)
			return taskIds;
		taskIds = new ArrayList<>();
		List<ArtifactBaseRow.TaskConf> confs = SplitParser.parse(ArtifactBaseRow.TaskConf.class, taskStr);
		for (ArtifactBaseRow.TaskConf t : confs) {
			taskIds.add(t.id);
		}
		return taskIds;
	}

	public static class TaskConf {
		@SplitParse
		public int id;
	}

}
