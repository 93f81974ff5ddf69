/*
 * Serves the turntable base sheet, named 转盘基础, building one TurnableBaseRow per row; getRowByTime
 * finds the row whose time window holds a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableBaseRow;

public class TurnableBaseSheet extends ESheet<TurnableBaseRow> {
    @Override
    public String getSheetName() {
        return "转盘基础";
    }

    @Override
    protected TurnableBaseRow buildRow() {
        return new TurnableBaseRow();
    }

    /**
     * Scans rows in list order and returns the first whose startTime to endTime range includes
     * now, with both ends inclusive, or null when none does.
     */
    public TurnableBaseRow getRowByTime(long now) {
        for (TurnableBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
