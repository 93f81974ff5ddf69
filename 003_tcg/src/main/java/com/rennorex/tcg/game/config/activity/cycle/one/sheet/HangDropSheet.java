/*
 * Finds the row of a timed activity whose window contains a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropRow;

@ApiClass(note = "挂机掉落活动表")
public class HangDropSheet extends ESheet<HangDropRow> {

    @Override
    public String getSheetName() {
        return "挂机掉落活动";
    }

    @Override
    protected HangDropRow buildRow() {
        return new HangDropRow();
    }

    /**
     * Reads the inherited list field directly and returns the first row with startTime <= now <=
     * endTime, both ends inclusive, or null if none matches.
     */
    public HangDropRow getRowByTime(long now) {
        for (HangDropRow row : list) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
