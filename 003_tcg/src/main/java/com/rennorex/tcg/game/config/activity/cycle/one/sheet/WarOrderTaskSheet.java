/*
 * Holds task rows tagged by group and type and lists their task ids, filtered by group alone or by
 * group and type.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderTaskRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "战令任务表")
public class WarOrderTaskSheet extends ESheet<WarOrderTaskRow> {

    @Override
    public String getSheetName() {
        return "战令任务";
    }

    @Override
    protected WarOrderTaskRow buildRow() {
        return new WarOrderTaskRow();
    }

    /**
     * Keeps only rows that match both group and the byte type, in list order. It returns an empty
     * list when none match.
     */
    public List<Integer> getTaskIds(int group, byte type) {
        List<Integer> taskIds = new ArrayList<>();
        for (WarOrderTaskRow row : this.getList()) {
            if (row.group == group && row.type == type) {
                taskIds.add(row.taskId);
            }
        }

        return taskIds;
    }

    /**
     * Ignores type, so it returns every id that some typed lookup of the same group would return,
     * in list order.
     */
    public List<Integer> getTaskIds(int group) {
        List<Integer> taskIds = new ArrayList<>();
        for (WarOrderTaskRow row : this.getList()) {
            if (row.group == group) {
                taskIds.add(row.taskId);
            }
        }

        return taskIds;
    }
}
