/*
 * Loads the week-card tier sheet through ESheet and collects the tid of every row in a requested
 * group, so callers get a group's item ids without scanning rows themselves.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.BirthChartWeekCardItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "兽魂周卡档位")
public class BirthChartWeekCardItemSheet extends ESheet<BirthChartWeekCardItemRow> {
    @Override
    public String getSheetName() {
        return "兽魂周卡档位";
    }

    @Override
    protected BirthChartWeekCardItemRow buildRow() {
        return new BirthChartWeekCardItemRow();
    }

    /**
     * Builds a new list on each call in sheet order, keeping duplicate tids; an unknown group
     * yields an empty list, never null.
     */
    public List<Integer> getItemId(int group) {
        List<Integer> result = new ArrayList<>();
        for (BirthChartWeekCardItemRow row : getList()) {
            if (row.group == group) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
