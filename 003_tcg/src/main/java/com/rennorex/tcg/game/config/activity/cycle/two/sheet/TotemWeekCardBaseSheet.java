/*
 * Loads the totem week-card activity sheet through ESheet and finds the row whose time window
 * contains a given instant.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TotemWeekCardBaseRow;

@ApiClass(note = "图腾周卡活动")
public class TotemWeekCardBaseSheet extends ESheet<TotemWeekCardBaseRow> {
    @Override
    public String getSheetName() {
        return "图腾周卡活动";
    }

    @Override
    protected TotemWeekCardBaseRow buildRow() {
        return new TotemWeekCardBaseRow();
    }

    /**
     * The first row in list order with now inside its inclusive start–end range is returned; null
     * if no range covers now.
     */
    public TotemWeekCardBaseRow getRowByTime(long now) {
        for (TotemWeekCardBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
