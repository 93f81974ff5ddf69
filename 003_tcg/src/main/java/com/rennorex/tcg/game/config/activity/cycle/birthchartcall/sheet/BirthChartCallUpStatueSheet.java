/*
 * Holds statue rows and finds a row by the pair of statueGroup and statueId.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthChartCallUpStatueRow;

@ApiClass(note = "兽魂祈祷UP雕像")
public class BirthChartCallUpStatueSheet extends ESheet<BirthChartCallUpStatueRow> {
    @Override
    public String getSheetName() {
        return "兽魂祈祷UP雕像";
    }

    @Override
    protected BirthChartCallUpStatueRow buildRow() {
        return new BirthChartCallUpStatueRow();
    }

    @JsonIgnore
    public BirthChartCallUpStatueRow getRow(int statueGroup, int statueId) {
        // Returns the first row in sheet order that matches both fields, so if two rows share a
        // pair, only the earlier one can be reached. It returns null when no row matches, and
        // callers must check for that.
        for (BirthChartCallUpStatueRow row : getList()) {
            if (row.statueGroup == statueGroup &&
                    row.statueId == statueId) {
                return row;
            }
        }
        return null;
    }
}
