/*
 * Holds the base rows and picks the one active at a given moment. This relies on parseTime having
 * filled each row's startTime and endTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.themorethebetter.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row.TheMoreTheBetterBaseRow;

@ApiClass(note = "多多益善基础")
public class TheMoreTheBetterBaseSheet extends ESheet<TheMoreTheBetterBaseRow> {

    @Override
    public String getSheetName() {
        return "多多益善基础";
    }

    @Override
    protected TheMoreTheBetterBaseRow buildRow() {
        return new TheMoreTheBetterBaseRow();
    }

    /**
     * Inclusive on both ends, and the first matching row in list order wins. There is no enable
     * flag here, so every row with a matching window counts.
     */
    public TheMoreTheBetterBaseRow getRowByTime(long now) {
        for (TheMoreTheBetterBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }

}
