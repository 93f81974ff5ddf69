/*
 * Configuration sheet of weekly-limit mall base rows, with a lookup of the row active at a given
 * time.
 */
package com.rennorex.tcg.game.config.activity.cycle.weeklimit.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.row.CycleWeekLimitMallBaseRow;

@ApiClass(note = "循环周限购基础")
public class CycleWeekLimitMallBaseSheet extends ESheet<CycleWeekLimitMallBaseRow> {

    @Override
    public String getSheetName() {
        return "循环周限购基础";
    }

    @Override
    protected CycleWeekLimitMallBaseRow buildRow() {
        return new CycleWeekLimitMallBaseRow();
    }

    /**
     * Returns the first row whose inclusive window holds now; unlike the value-pack lookup it
     * checks no enable flag. Before parseTime, both bounds are 0, so only now 0 matches.
     */
    public CycleWeekLimitMallBaseRow getRowByTime(long now) {
        for (CycleWeekLimitMallBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
