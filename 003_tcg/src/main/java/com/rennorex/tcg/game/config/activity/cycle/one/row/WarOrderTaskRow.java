/*
 * Links one war-order task ID to a type and a group; parse reads them and decode has nothing to
 * derive.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "战令任务")
public class WarOrderTaskRow extends ERow {
	@ApiField(note = "任务ID")
	public int taskId;
	@ApiField(note = "类型")
	public byte type;
	@ApiField(note = "分组")
	public int group;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("任务ID", 0);
		this.taskId = xr.getInteger("任务ID", 0);
		// type is read as a byte, defaulting to 0 when the cell is missing.
		this.type = xr.getByte("类型", (byte) 0);
		this.group = xr.getInteger("分组", 0);
	}

	@Override
	public void decode() {

	}
}
