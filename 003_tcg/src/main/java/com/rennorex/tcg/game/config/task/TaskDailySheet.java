/*
 * Maps the "日常任务" sheet to TaskDailyRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class TaskDailySheet extends ESheet<TaskDailyRow> {
    @Override
    public String getSheetName() {
        return "日常任务";
    }

    @Override
    protected TaskDailyRow buildRow() {
        return new TaskDailyRow();
    }
}
