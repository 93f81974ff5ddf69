/*
 * Binds BirthChartCallBaseRow to the sheet named 命格祈祷基础. buildRow returns a new, unfilled row on
 * every call, and the sheet adds no lookup of its own.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallBaseRow;

@ApiClass(note = "命格祈祷基础")
public class BirthChartCallBaseSheet extends ESheet<BirthChartCallBaseRow> {

    @Override
    public String getSheetName() {
        return "命格祈祷基础";
    }

    @Override
    protected BirthChartCallBaseRow buildRow() {
        return new BirthChartCallBaseRow();
    }
}
