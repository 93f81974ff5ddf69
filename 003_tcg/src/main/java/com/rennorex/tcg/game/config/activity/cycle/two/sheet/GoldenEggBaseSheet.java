/*
 * Loads the golden-egg activity sheet through ESheet and picks the row whose inclusive start–end
 * window contains a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggBaseRow;

@ApiClass(note = "砸金蛋活动")
public class GoldenEggBaseSheet extends ESheet<GoldenEggBaseRow> {
    @Override
    public String getSheetName() {
        return "砸金蛋活动";
    }

    @Override
    protected GoldenEggBaseRow buildRow() {
        return new GoldenEggBaseRow();
    }

    /**
     * Scans in list order and returns the first matching row, so overlapping windows resolve to
     * the earlier one; null when none matches.
     */
    public GoldenEggBaseRow getRowByTime(long now) {
        for (GoldenEggBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
