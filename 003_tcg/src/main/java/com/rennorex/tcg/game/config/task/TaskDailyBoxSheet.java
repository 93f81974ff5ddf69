/*
 * Maps the "日常任务宝箱" sheet to TaskDailyBoxRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class TaskDailyBoxSheet extends ESheet<TaskDailyBoxRow> {
    @Override
    public String getSheetName() {
        return "日常任务宝箱";
    }

    @Override
    protected TaskDailyBoxRow buildRow() {
        return new TaskDailyBoxRow();
    }
}
