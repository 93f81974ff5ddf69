/*
 * Holds task rows and lists the taskIds of one group, the group a base row names through its
 * taskGroup.
 */
package com.rennorex.tcg.game.config.activity.cycle.callrank;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "召唤排行任务")
public class CallRankTaskSheet extends ESheet<CallRankTaskRow> {
    @Override
    public String getSheetName() {
        return "召唤排行任务";
    }

    @Override
    protected CallRankTaskRow buildRow() {
        return new CallRankTaskRow();
    }

    /**
     * Keeps sheet order and does not remove duplicates. An unknown group gives an empty list, and
     * each call builds a new list.
     */
    public List<Integer> getTaskIds(int taskGroup) {
        List<Integer> result = new ArrayList<>();
        for (CallRankTaskRow row : getList()) {
            if (row.taskGroup == taskGroup) {
                result.add(row.taskId);
            }
        }
        return result;
    }
}
