/*
 * Config sheet of national-day base rows, with a lookup for the row active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayBaseRow;

public class NationalDayBaseSheet extends ESheet<NationalDayBaseRow> {

    @Override
    public String getSheetName() {
        return "国庆狂欢基础";
    }

    @Override
    protected NationalDayBaseRow buildRow() {
        return new NationalDayBaseRow();
    }

    /**
     * Returns the first row in list order whose inclusive startTime to endTime window holds now,
     * or null. It does not check enable, and it depends on parseTime having filled the times.
     */
    public NationalDayBaseRow getRowByTime(long now) {
        for (var row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
