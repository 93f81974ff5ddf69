/*
 * Holds task rows tagged by taskGroup and lists the task ids of one group.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkDetailRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "任务比拼详情表")
public class TaskPkDetailSheet extends ESheet<TaskPkDetailRow> {

	@Override
	public String getSheetName() {
		return "任务比拼详情";
	}

	@Override
	protected TaskPkDetailRow buildRow() {
		return new TaskPkDetailRow();
	}

	/**
	 * Scans all rows on each call and keeps list order and duplicates. An unknown taskGroup gives
	 * an empty list, not null.
	 */
	public List<Integer> getTaskIds(int taskGroup) {
		List<Integer> result = new ArrayList<>();
		for (TaskPkDetailRow row : this.getList()) {
			if (row.taskGroup == taskGroup) {
				result.add(row.taskId);
			}
		}
		return result;
	}
}
