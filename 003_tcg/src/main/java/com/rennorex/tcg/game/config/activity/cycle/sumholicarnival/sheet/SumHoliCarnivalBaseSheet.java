/*
 * Holds the base rows of one workbook tab and finds the active one by time. getRowByTime scans
 * rows in list order and returns the first enabled row whose start and end times include the given
 * time, or null.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalBaseRow;

public class SumHoliCarnivalBaseSheet extends ESheet<SumHoliCarnivalBaseRow> {
    @Override
    public String getSheetName() {
        return "DY小卖部";
    }

    @Override
    protected SumHoliCarnivalBaseRow buildRow() {
        return new SumHoliCarnivalBaseRow();
    }

    /**
     * Both bounds are inclusive, so a time equal to endTime still matches. A disabled row is
     * skipped even inside its window. When windows overlap, the earlier row in the list wins.
     */
    public SumHoliCarnivalBaseRow getRowByTime(long now) {
        for (SumHoliCarnivalBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime && row.enable) {
                return row;
            }
        }
        return null;
    }
}
