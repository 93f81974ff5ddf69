/*
 * Maps the "周常任务宝箱" sheet to TaskWeeklyBoxRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class TaskWeeklyBoxSheet extends ESheet<TaskWeeklyBoxRow> {
    @Override
    public String getSheetName() {
        return "周常任务宝箱";
    }

    @Override
    protected TaskWeeklyBoxRow buildRow() {
        return new TaskWeeklyBoxRow();
    }
}
