/*
 * Reads an achievement row whose id and taskId both come from the "任务ID" column.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class AchievementRow extends ERow {
    @ApiField(note = "任务ID")
    public int taskId;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Only id is given -1 as a fallback value; taskId is read without one.
        id = xrw.getInteger("任务ID", -1);
        taskId = xrw.getInteger("任务ID");
    }
}
