/*
 * Base rows of a limited hero summon, looked up by time; buildRow returns a new empty row per
 * call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallBaseRow;

@ApiClass(note = "限定英雄召唤基础")
public class LimitHeroCallBaseSheet extends ESheet<LimitHeroCallBaseRow> {

    @Override
    public String getSheetName() {
        return "限定英雄召唤基础";
    }

    @Override
    protected LimitHeroCallBaseRow buildRow() {
        return new LimitHeroCallBaseRow();
    }

    /**
     * Returns the first row in list order whose window holds now, with both ends inclusive (a
     * window of 100..200 matches now 200 but not 201), or null if no row matches.
     */
    public LimitHeroCallBaseRow getRowByTime(long now) {
        for (LimitHeroCallBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }

}
