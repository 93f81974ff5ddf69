/*
 * Loads the server-wide limited-purchase activity sheet through ESheet and finds the activity row
 * active at a given instant by comparing it with each row's start and end times.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitBaseRow;

@ApiClass(note = "全服限购活动")
public class CycleZoneLimitBaseSheet extends ESheet<CycleZoneLimitBaseRow> {
    @Override
    public String getSheetName() {
        return "全服限购活动";
    }

    @Override
    protected CycleZoneLimitBaseRow buildRow() {
        return new CycleZoneLimitBaseRow();
    }

    /**
     * First row in list order with startTime <= now <= endTime wins, both ends inclusive; null if
     * none covers now, so callers must handle no active activity.
     */
    public CycleZoneLimitBaseRow getRowByTime(long now) {
        for (CycleZoneLimitBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
