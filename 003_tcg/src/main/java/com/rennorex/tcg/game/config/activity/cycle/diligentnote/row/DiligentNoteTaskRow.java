/*
 * Maps one task ID to a task type and a task group for the 勤学笔记 activity.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 任务类型
 */
@ApiClass(note = "任务类型")
public class DiligentNoteTaskRow extends ERow {
    /** 任务ID */
    @ApiField(note = "任务ID")
    public int taskId;
    /** 类型 */
    @ApiField(note = "类型")
    public byte type;
    /** 分组 */
    @ApiField(note = "分组")
    public int taskGroupId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The row key and taskId are read from the same 任务ID column, so they are always equal.
        id = xr.getInteger("任务ID", 0);
        taskId = xr.getInteger("任务ID", 0);
        type = xr.getByte("类型", (byte) 0);
        taskGroupId = xr.getInteger("分组", 0);
    }
}
