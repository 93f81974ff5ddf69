/*
 * Loads the koi activity sheet through ESheet and finds the row active at a given time from each
 * row's start and end times.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishBaseRow;

@ApiClass(note = "锦鲤活动")
public class KoiFishBaseSheet extends ESheet<KoiFishBaseRow> {
    @Override
    public String getSheetName() {
        return "锦鲤活动";
    }

    @Override
    protected KoiFishBaseRow buildRow() {
        return new KoiFishBaseRow();
    }

    /**
     * Inclusive on both ends; the first row in list order that covers now is returned, or null if
     * none does.
     */
    public KoiFishBaseRow getRowByTime(long now) {
        for (KoiFishBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
