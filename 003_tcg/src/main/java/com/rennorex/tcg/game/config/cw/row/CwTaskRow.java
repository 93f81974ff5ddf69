/*
 * Holds one fame task: its type, the target value to reach and the points awarded on completion.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战名望任务")
public class CwTaskRow extends ERow {

    @ApiField(note = "任务ID")
    public int taskId;
    @ApiField(note = "任务类型")
    public int type;
    @ApiField(note = "目标值")
    public int target;
    @ApiField(note = "完成积分奖励")
    public int point;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("任务ID", 0);
        this.taskId = xr.getInteger("任务ID", 0);
        this.type = xr.getInteger("任务类型", 0);
        // target reads the 任务目标值 column, whose title differs from the 目标值 shown in its annotation.
        this.target = xr.getInteger("任务目标值", 0);
        this.point = xr.getInteger("完成积分奖励", 0);

    }

    /**
     * Left empty because every field is a plain value set in parse.
     */
    @Override
    public void decode() {
    }

}
