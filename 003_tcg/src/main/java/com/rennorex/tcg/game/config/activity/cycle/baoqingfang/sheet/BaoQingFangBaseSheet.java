/*
 * Loads the base rows of this activity sheet and picks the one enabled row whose time window
 * covers a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangBaseRow;

public class BaoQingFangBaseSheet extends ESheet<BaoQingFangBaseRow> {

    @Override
    public String getSheetName() {
        return "宝青坊基础";
    }

    @Override
    protected BaoQingFangBaseRow buildRow() {
        return new BaoQingFangBaseRow();
    }

    /**
     * Scans rows in list order and returns the first enabled one with startTime <= now <= endTime,
     * both ends inclusive; overlapping windows resolve to the earlier row, and null means no
     * active row.
     */
    public BaoQingFangBaseRow getRowByTime(long now) {
        for (BaoQingFangBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime && row.enabled) {
                return row;
            }
        }
        return null;
    }

}
