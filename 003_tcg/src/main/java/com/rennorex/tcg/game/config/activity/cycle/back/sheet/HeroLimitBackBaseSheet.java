/*
 * Loads the rollback base sheet and finds the row whose time window covers a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackBaseRow;

@ApiClass(note = "限时回退基础")
public class HeroLimitBackBaseSheet extends ESheet<HeroLimitBackBaseRow> {
    @Override
    public String getSheetName() {
        return "限时回退基础";
    }

    @Override
    protected HeroLimitBackBaseRow buildRow() {
        return new HeroLimitBackBaseRow();
    }

    /**
     * Scans rows in list order and returns the first whose inclusive window holds time, or null if
     * none does. The windows are only set once parseTime has run on each row, so this scan depends
     * on that call having been made.
     */
    public HeroLimitBackBaseRow getRowByTime(long time) {
        for (HeroLimitBackBaseRow row : getList()) {
            if (time >= row.startTime && time <= row.endTime) {
                return row;
            }
        }
        return null;
    }

}
