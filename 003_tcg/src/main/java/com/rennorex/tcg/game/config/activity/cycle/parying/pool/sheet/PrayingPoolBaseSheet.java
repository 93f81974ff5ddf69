/*
 * Sheet of base rows whose getRowByTime picks the activity row whose time window covers a given
 * moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolBaseRow;

@ApiClass(note = "英雄祈愿基础")
public class PrayingPoolBaseSheet extends ESheet<PrayingPoolBaseRow> {
    @Override
    public String getSheetName() {
        return "英雄祈愿基础";
    }

    @Override
    protected PrayingPoolBaseRow buildRow() {
        return new PrayingPoolBaseRow();
    }

    public PrayingPoolBaseRow getRowByTime(long now) {
        for (PrayingPoolBaseRow row : getList()) {
            // Both ends are inclusive, the first row in list order wins where windows overlap, and
            // null comes back when none covers now.
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }

        return null;
    }
}
