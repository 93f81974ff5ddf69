/*
 * Maps the timed skin shop base worksheet to rows and finds the row whose time window holds a
 * given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitskin.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinBaseRow;

@ApiClass(note = "限时皮肤商店基础")
public class LimitSkinBaseSheet extends ESheet<LimitSkinBaseRow> {
    @Override
    public String getSheetName() {
        return "限时皮肤商店基础";
    }

    @Override
    protected LimitSkinBaseRow buildRow() {
        return new LimitSkinBaseRow();
    }

    public LimitSkinBaseRow getRowByTime(long now) {
        for (LimitSkinBaseRow row : getList()) {
            // Both bounds are inclusive and the first match in list order wins. If no window holds
            // now the method returns null, so callers must check.
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
