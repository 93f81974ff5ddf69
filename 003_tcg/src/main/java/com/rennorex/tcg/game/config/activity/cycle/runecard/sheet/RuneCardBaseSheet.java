/*
 * Sheet of activity window rows, with a lookup for the row active at a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.runecard.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.runecard.row.RuneCardBaseRow;

/**
 * 符文周卡活动基础
 *
 */
@ApiClass(note = "符文周卡活动基础")
public class RuneCardBaseSheet extends ESheet<RuneCardBaseRow> {
    @Override
    public String getSheetName() {
        return "符文周卡活动基础";
    }
    @Override
    protected RuneCardBaseRow buildRow() {
        return new RuneCardBaseRow();
    }

    /**
     * Scans rows in list order and returns the first whose inclusive window contains now, or null
     * if none does. Windows only mean something after parseTime has run on each row. Example: a
     * window of 1000 to 2000 matches now 2000 but not 2001.
     */
    public RuneCardBaseRow getRowByTime(long now) {
        for (RuneCardBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
