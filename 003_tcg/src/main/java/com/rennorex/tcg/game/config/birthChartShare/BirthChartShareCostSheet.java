/*
 * Sheet of unlock and refresh cost rows; getRow is keyed by pos, not id, and returns the first row
 * with that position in list order or null.
 */
package com.rennorex.tcg.game.config.birthChartShare;

import com.rennorex.tcg.game.config.ESheet;

public class BirthChartShareCostSheet extends ESheet<BirthChartShareCostRow> {
    @Override
    public String getSheetName() {
        return "兽魂共享解锁花费";
    }

    @Override
    protected BirthChartShareCostRow buildRow() {
        return new BirthChartShareCostRow();
    }

    public BirthChartShareCostRow getRow(int pos) {
        for (BirthChartShareCostRow row : getList()) {
            if (row.pos == pos) {
                return row;
            }
        }
        return null;
    }
}
