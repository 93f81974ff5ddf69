/*
 * Builds a sheet of shop entries, each tagged with a group, and collects the tid values that
 * belong to one group.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.DailyLimitMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "每日限购活动商店")
public class DailyLimitMallSheet extends ESheet<DailyLimitMallRow> {

    @Override
    public String getSheetName() {
        return "每日限购活动商店";
    }

    @Override
    protected DailyLimitMallRow buildRow() {
        return new DailyLimitMallRow();
    }

    /**
     * Scans every row on each call and keeps list order, duplicates included. A group with no rows
     * gives a new empty list rather than null.
     */
    public List<Integer> getItemTid(int group) {
        List<Integer> result = new ArrayList<>();
        for (DailyLimitMallRow row : this.getList()) {
            if (row.group == group) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
