package com.rennorex.tcg.game.config.activity.cycle.themorethebetter.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row.TheMoreTheBatterTaskRow;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 多多益善任务
 */

@ApiClass(note = "多多益善任务")
public class TheMoreTheBatterTaskSheet extends ESheet<TheMoreTheBatterTaskRow> {

    @Override
    public String getSheetName() {
        return "多多益善任务";
    }

    @Override
    protected TheMoreTheBatterTaskRow buildRow() {
        return new TheMoreTheBatterTaskRow();
    }

    /**
     * Returns task IDs, not row ids, for every row in the group, in sheet order. Duplicates are
     * kept, and an unmatched group gives an empty list.
     */
    public List<Integer> getTaskIds(int taskGroup) {
        List<Integer> result = new ArrayList<>();
        for (TheMoreTheBatterTaskRow row : getList()) {
            if (row.taskGroup == taskGroup) {
                result.add(row.taskId);
            }
        }
        return result;
    }
}
