/*
 * Holds one task entry of the summer event: a task ID, a type byte, and the task group that links
 * it to a base row's taskGroupId.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 活动-暑假大作战任务.
 */
@ApiClass(note = "任务类型")
public class SumHoliBattleTaskRow extends ERow {

	/** 任务id. */
	@ApiField(note = "任务ID")
	public int taskId;

	/** 类型. */
	@ApiField(note = "类型")
	public byte type;

	/** 分组. */
	@ApiField(note = "分组")
	public int taskGroupId;

	@Override
	public void parse(XSSFRowWrap xr) {
		// The same column fills both id and taskId, so after parse the two are always equal; a
		// missing cell gives 0 for both.
		this.id = xr.getInteger("任务ID", 0);
		this.taskId = xr.getInteger("任务ID", 0);
		this.type = xr.getByte("类型", (byte) 0);
		this.taskGroupId = xr.getInteger("分组", 0);
	}

}
