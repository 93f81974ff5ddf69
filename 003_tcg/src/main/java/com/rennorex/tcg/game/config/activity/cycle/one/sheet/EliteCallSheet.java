/*
 * Finds the row of a timed activity that is active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRow;

@ApiClass(note = "精英召唤活动表")
public class EliteCallSheet extends ESheet<EliteCallRow> {

    @Override
    public String getSheetName() {
        return "精英召唤活动";
    }

    @Override
    protected EliteCallRow buildRow() {
        return new EliteCallRow();
    }

    /**
     * Returns the first row in list order whose inclusive window startTime..endTime holds now, so
     * window 100..200 matches now = 100 and now = 200. Returns null if no window does.
     */
    public EliteCallRow getRowByTime(long now) {
        for (EliteCallRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
