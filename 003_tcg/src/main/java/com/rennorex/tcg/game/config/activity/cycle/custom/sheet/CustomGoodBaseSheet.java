/*
 * Loads the 私人定制基础 sheet into CustomGoodBaseRow objects and finds the row that is active at a
 * given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodBaseRow;

@ApiClass(note = "私人定制基础")
public class CustomGoodBaseSheet extends ESheet<CustomGoodBaseRow> {
    @Override
    public String getSheetName() {
        return "私人定制基础";
    }

    @Override
    protected CustomGoodBaseRow buildRow() {
        return new CustomGoodBaseRow();
    }

    public CustomGoodBaseRow getRowByTime(long now) {
        for (CustomGoodBaseRow row : getList()) {
            // Both time bounds are inclusive, and the row must also be enabled. When windows
            // overlap, list order decides: the first match wins. Null means no row is active.
            if (now >= row.startTime && now <= row.endTime && row.enable) {
                return row;
            }
        }
        return null;
    }
}
