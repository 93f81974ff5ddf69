/*
 * Links a task id to an activity id, one pair per sheet row; decode has no work since both are
 * plain integers.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限定英雄升星任务")
public class LimitHeroCallTaskRow extends ERow {
    @ApiField(note = "任务ID")
    public int taskId;
    @ApiField(note = "活动ID")
    public int activityId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // All three columns default to 0 when blank.
        id = xr.getInteger("ID", 0);
        taskId = xr.getInteger("任务ID", 0);
        activityId = xr.getInteger("活动ID", 0);
    }

    @Override
    public void decode() {
    }
}
