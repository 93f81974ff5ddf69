/*
 * Holds base rows that each cover a time window, and picks the row whose window contains a given
 * moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpBaseRow;

@ApiClass(note = "兽魂祈祷UP基础")
public class BirthchartCallUpBaseSheet extends ESheet<BirthchartCallUpBaseRow> {
    @Override
    public String getSheetName() {
        return "兽魂祈祷UP基础";
    }

    @Override
    protected BirthchartCallUpBaseRow buildRow() {
        return new BirthchartCallUpBaseRow();
    }

    public BirthchartCallUpBaseRow getRowByTime(long now) {
        for (BirthchartCallUpBaseRow row : getList()) {
            // Both bounds are inclusive, so now equal to endTime still matches. If windows
            // overlap, the first row in sheet order wins. Null means no row covers now.
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
