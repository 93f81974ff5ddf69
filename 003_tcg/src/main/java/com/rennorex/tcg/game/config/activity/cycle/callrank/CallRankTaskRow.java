/*
 * Reads one task row: id from the ID column, plus taskId and taskGroup.
 */
package com.rennorex.tcg.game.config.activity.cycle.callrank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "召唤排行任务")
public class CallRankTaskRow extends ERow {
    @ApiField(note = "任务ID")
    public int taskId;
    @ApiField(note = "任务分组")
    public int taskGroup;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Each getInteger call passes 0 as its default, so a row that falls back to a taskGroup of
        // 0 joins lookups for group 0.
        id = xr.getInteger("ID", 0);
        taskId = xr.getInteger("任务ID", 0);
        taskGroup = xr.getInteger("任务分组", 0);
    }
}
