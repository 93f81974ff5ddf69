/*
 * Looks up the row whose time window covers a given moment in a sheet of timed activity rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.DailyLimitBaseRow;

@ApiClass(note = "每日限购活动")
public class DailyLimitBaseSheet extends ESheet<DailyLimitBaseRow> {

    @Override
    public String getSheetName() {
        return "每日限购活动";
    }

    @Override
    protected DailyLimitBaseRow buildRow() {
        return new DailyLimitBaseRow();
    }

    /**
     * The first row in list order with startTime <= now <= endTime wins, so overlapping windows
     * resolve to the earlier row. For example, window 100..200 matches now = 200 but not 201.
     * Returns null when no row covers now, so callers must check.
     */
    public DailyLimitBaseRow getRowByTime(long now) {
        for (DailyLimitBaseRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
