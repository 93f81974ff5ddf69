/*
 * Loads the base sheet for this activity through ESheet and picks the row whose inclusive time
 * window holds a given instant.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TheMoreTheBetterPlusBaseRow;

@ApiClass(note = "多多益善基础")
public class TheMoreTheBetterPlusBaseSheet extends ESheet<TheMoreTheBetterPlusBaseRow> {
    @Override
    public String getSheetName() {
        return "召唤福利基础";
    }

    @Override
    protected TheMoreTheBetterPlusBaseRow buildRow() {
        return new TheMoreTheBetterPlusBaseRow();
    }

    /**
     * Returns the earliest row in list order whose startTime <= now <= endTime; null when now
     * falls outside every window.
     */
    public TheMoreTheBetterPlusBaseRow getRowByTime(long now) {
        for (TheMoreTheBetterPlusBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
