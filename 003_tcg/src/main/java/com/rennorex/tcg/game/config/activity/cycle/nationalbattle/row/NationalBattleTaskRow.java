/*
 * Task row of the activity that ties a task id and a type byte to a task group.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "任务类型")
public class NationalBattleTaskRow extends ERow {

	@ApiField(note = "任务ID")
	public int taskId;
	@ApiField(note = "类型")
	public byte type;
	@ApiField(note = "分组")
	public int taskGroupId;

	@Override
	public void parse(XSSFRowWrap xr) {
		// Both id and taskId come from the same column, so they always hold the same value.
		id = xr.getInteger("任务ID", 0);
		taskId = xr.getInteger("任务ID", 0);
		type = xr.getByte("类型", (byte) 0);
		taskGroupId = xr.getInteger("分组", 0);
	}

}
