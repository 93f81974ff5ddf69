/*
 * Looks up timed activity rows where several rows may be active at the same moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "任务比拼活动表")
public class TaskPkSheet extends ESheet<TaskPkRow> {

    @Override
    public String getSheetName() {
        return "任务比拼活动";
    }

    @Override
    protected TaskPkRow buildRow() {
        return new TaskPkRow();
    }

    /**
     * Collects every row whose inclusive startTime..endTime window holds now, in list order,
     * instead of stopping at the first. When none does, it returns an empty list, not null.
     */
    public List<TaskPkRow> getRowByTime(long now) {
        List<TaskPkRow> result = new ArrayList<>();
        for (TaskPkRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                result.add(row);
            }
        }
        return result;
    }
}
