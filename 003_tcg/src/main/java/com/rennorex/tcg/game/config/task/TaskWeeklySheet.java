/*
 * Maps the "周常任务" sheet to TaskWeeklyRow objects through buildRow.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "周常任务")
public class TaskWeeklySheet extends ESheet<TaskWeeklyRow> {
    @Override
    public String getSheetName() {
        return "周常任务";
    }

    @Override
    protected TaskWeeklyRow buildRow() {
        return new TaskWeeklyRow();
    }
}
