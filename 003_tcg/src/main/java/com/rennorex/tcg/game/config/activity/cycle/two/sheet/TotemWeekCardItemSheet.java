/*
 * Loads the totem week-card tier sheet through ESheet and collects the tids of all rows belonging
 * to a requested group.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TotemWeekCardItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "图腾周卡档位")
public class TotemWeekCardItemSheet extends ESheet<TotemWeekCardItemRow> {
    @Override
    public String getSheetName() {
        return "图腾周卡档位";
    }

    @Override
    protected TotemWeekCardItemRow buildRow() {
        return new TotemWeekCardItemRow();
    }

    /**
     * Each call builds a new list in sheet order, duplicates kept; a group without rows returns an
     * empty list, not null.
     */
    public List<Integer> getItemId(int group) {
        List<Integer> result = new ArrayList<>();
        for (TotemWeekCardItemRow row : getList()) {
            if (row.group == group) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
