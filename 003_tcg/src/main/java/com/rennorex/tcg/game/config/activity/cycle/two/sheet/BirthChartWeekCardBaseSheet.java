/*
 * Loads the week-card activity sheet through ESheet, with buildRow supplying an empty row per
 * record, and adds a lookup of the row whose time window holds a given instant.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.BirthChartWeekCardBaseRow;

@ApiClass(note = "兽魂周卡活动")
public class BirthChartWeekCardBaseSheet extends ESheet<BirthChartWeekCardBaseRow> {
    @Override
    public String getSheetName() {
        return "兽魂周卡活动";
    }

    @Override
    protected BirthChartWeekCardBaseRow buildRow() {
        return new BirthChartWeekCardBaseRow();
    }

    /**
     * Returns the first row in list order whose inclusive window holds now, so with overlapping
     * windows the earlier row wins; null when no window matches.
     */
    public BirthChartWeekCardBaseRow getRowByTime(long now) {
        for (BirthChartWeekCardBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
