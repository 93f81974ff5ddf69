/*
 * Maps one task ID to a task group for the task contest; parse reads three integer columns and
 * decode has nothing to derive.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "任务比拼详情")
public class TaskPkDetailRow extends ERow{
	@ApiField(note = "任务ID")
	public int taskId;
	@ApiField(note = "任务分组")
	public int taskGroup;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.taskId = xr.getInteger("任务ID", 0);
		this.taskGroup = xr.getInteger("任务分组", 0);
	}
	/**
	 * No derived fields exist, so decode is empty.
	 */
	@Override
	public void decode() {
	}
}
