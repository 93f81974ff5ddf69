/*
 * Describes one task and the points it grants. Unlike the other merge rows, it has no text to
 * decode.
 */
package com.rennorex.tcg.game.config.activity.merge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * @note 合服任务
 */
@ApiClass(note = "合服任务")
public class MergeTaskRow extends ERow {

    @ApiField(note = "任务ID")
    public int taskId;
    @ApiField(note = "积分奖励")
    public int point;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id comes from the ID column and taskId from a column of its own, so unlike the other
        // merge rows these two values can differ.
        id = xr.getInteger("ID",0);
        taskId = xr.getInteger("任务ID",0);
        point = xr.getInteger("积分奖励",0);
    }

    /**
     * Left empty because no field is derived from the raw cells.
     */
    @Override
    public void decode() {
    }
}
