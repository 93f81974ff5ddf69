/*
 * Sheet of Christmas tree activity periods, where getRowByTime finds the period that covers a
 * given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeBaseRow;

public class CristmasTreeBaseSheet extends ESheet<CristmasTreeBaseRow> {

    @Override
    public String getSheetName() {
        return "圣诞树基础";
    }

    @Override
    protected CristmasTreeBaseRow buildRow() {
        return new CristmasTreeBaseRow();
    }

    /**
     * Returns the first row in list order whose startTime to endTime range holds now, with both
     * ends included, or null. It needs parseTime to have run and ignores actionEndTime.
     */
    public CristmasTreeBaseRow getRowByTime(long now) {
        for (CristmasTreeBaseRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
