/*
 * Lists the activity's base rows and finds the one active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.accpay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRow;

@ApiClass(note = "积天豪礼基础")
public class CycleAccPaySheet extends ESheet<CycleAccPayRow> {
    @Override
    public String getSheetName() {
        return "积天豪礼基础";
    }

    @Override
    protected CycleAccPayRow buildRow() {
        return new CycleAccPayRow();
    }

    /**
     * Both bounds are inclusive, and when ranges overlap the first match in sheet order wins. The
     * bounds are 0 until parseTime runs.
     */
    public CycleAccPayRow getRowByTime(long now) {
        for (CycleAccPayRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
