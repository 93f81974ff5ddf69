/*
 * Loads one sheet's rows and looks up the row whose time window covers a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeBaseRow;

@ApiClass(note = "限时置换基础")
public class LimitChangeBaseSheet extends ESheet<LimitChangeBaseRow> {

    @Override
    public String getSheetName() {
        return "限时重置基础";
    }

    @Override
    protected LimitChangeBaseRow buildRow() {
        return new LimitChangeBaseRow();
    }

    /**
     * Returns the first row in list order with startTime <= now <= endTime, so overlapping windows
     * favor the earlier row; null when none match.
     */
    public LimitChangeBaseRow
    getRowByTime(long now) {
        for (LimitChangeBaseRow row : getList()) {
            if (now >= row.startTime &&
                    now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
