/*
 * Sheet of task rows for the limited hero activity, with a lookup of task ids per activity;
 * buildRow returns a new empty row per call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallTaskRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限定英雄升星任务")
public class LimitHeroCallTaskSheet extends ESheet<LimitHeroCallTaskRow> {
    @Override
    public String getSheetName() {
        return "限定英雄升星任务";
    }

    @Override
    protected LimitHeroCallTaskRow buildRow() {
        return new LimitHeroCallTaskRow();
    }

    /**
     * Collects the taskId of each row whose activityId matches, in list order; an activity without
     * rows yields an empty new list.
     */
    public List<Integer> getTaskIds(int activityId) {
        List<Integer> result = new ArrayList<>();
        for (LimitHeroCallTaskRow row : getList()) {
            if (row.activityId == activityId) {
                result.add(row.taskId);
            }
        }
        return result;
    }
}
