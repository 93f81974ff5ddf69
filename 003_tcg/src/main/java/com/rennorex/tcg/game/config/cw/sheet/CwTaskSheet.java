/*
 * Loads the task sheet and can list the task IDs of all its rows.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwTaskRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "国战名望任务")
public class CwTaskSheet extends ESheet<CwTaskRow> {

    @Override
    public String getSheetName() {
        return "国战名望任务";
    }

    @Override
    protected CwTaskRow buildRow() {
        return new CwTaskRow();
    }

    /**
     * 获取所有任务ID
     */
    public List<Integer> getAllTaskId() {
        // Builds a new list on each call, with one taskId per row in list order and duplicates
        // kept. An empty sheet gives an empty list.
        List<Integer> taskIds = new ArrayList<Integer>();
        for (CwTaskRow row : getList()) {
            taskIds.add(row.taskId);
        }
        return taskIds;
    }
}
