/*
 * Sheet of base rows; getRow scans the loaded list and returns the first row whose bcId equals the
 * given id, or null when none matches.
 */
package com.rennorex.tcg.game.config.birthChartShare;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 基础表
 */
public class BirthChartShareBaseSheet extends ESheet<BirthChartShareBaseRow> {
    @Override
    public String getSheetName() {
        return "兽魂共享基础";
    }

    @Override
    protected BirthChartShareBaseRow buildRow() {
        return new BirthChartShareBaseRow();
    }

    public BirthChartShareBaseRow getRow(int id) {
        for (BirthChartShareBaseRow row : getList()) {
            if (row.bcId == id) {
                return row;
            }
        }
        return null;
    }
}
