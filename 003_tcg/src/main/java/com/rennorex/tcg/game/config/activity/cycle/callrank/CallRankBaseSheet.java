/*
 * Holds call-rank base rows and picks the one active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.callrank;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "召唤排行基础")
public class CallRankBaseSheet extends ESheet<CallRankBaseRow> {
    @Override
    public String getSheetName() {
        return "召唤排行基础";
    }

    @Override
    protected CallRankBaseRow buildRow() {
        return new CallRankBaseRow();
    }

    public CallRankBaseRow getRowByTime(long now) {
        for (CallRankBaseRow row : getList()) {
            // Relies on parseTime having run on every row. Before that, enabled is false and no
            // row matches. The first match in sheet order wins.
            if (now >= row.startTime && now <= row.endTime && row.enabled) {
                return row;
            }
        }
        return null;
    }
}
