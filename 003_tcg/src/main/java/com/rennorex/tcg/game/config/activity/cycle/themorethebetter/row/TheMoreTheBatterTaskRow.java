/*
 * One task row: a task id tied to a task group. The task sheet gathers task ids by group.
 */
package com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "多多益善任务")
public class TheMoreTheBatterTaskRow extends ERow {
    @ApiField(note = "任务ID")
    public int taskId;
    @ApiField(note = "任务分组")
    public int taskGroup;

    /**
     * Missing cells fall back to 0, so a blank group column puts the row in group 0.
     */
    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.taskId = xr.getInteger("任务ID", 0);
        this.taskGroup = xr.getInteger("任务分组", 0);
    }
}
