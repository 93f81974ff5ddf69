/*
 * Looks up task ids by task group, optionally narrowed to one task type, by scanning all rows on
 * each call. Results follow sheet order and repeat an id if several matching rows carry it. An
 * unknown group yields an empty list.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattleTaskRow;

import java.util.ArrayList;
import java.util.List;

public class SumHoliBattleTaskSheet extends ESheet<SumHoliBattleTaskRow> {

    @Override
    public String getSheetName() {
        return "任务类型";
    }

    @Override
    protected SumHoliBattleTaskRow buildRow() {
        return new SumHoliBattleTaskRow();
    }

    public List<Integer> getTaskIds(int taskGroupId) {
        List<Integer> taskIds = new ArrayList<>();
        for (SumHoliBattleTaskRow row : getList()) {
            if (row.taskGroupId == taskGroupId) {
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }
    /**
     * Runs the same scan as the one-argument form, but a row must also match type exactly.
     */
    public List<Integer> getTaskIds(int taskGroupId, byte type) {
        List<Integer> taskIds = new ArrayList<>();
        for (SumHoliBattleTaskRow row : getList()) {
            if (row.taskGroupId == taskGroupId && row.type == type) {
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }
}
