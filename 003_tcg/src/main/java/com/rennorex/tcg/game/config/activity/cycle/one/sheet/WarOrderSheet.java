/*
 * Finds the row of a timed activity that is active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderRow;

@ApiClass(note = "战令活动基础表")
public class WarOrderSheet extends ESheet<WarOrderRow> {

    @Override
    public String getSheetName() {
        return "战令活动基础";
    }

    @Override
    protected WarOrderRow buildRow() {
        return new WarOrderRow();
    }

    /**
     * Returns the first row in list order with startTime <= now <= endTime, both inclusive, so
     * window 100..200 matches 100. Returns null when none matches.
     */
    public WarOrderRow getRowByTime(long now) {
        for (WarOrderRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
