/*
 * Reads the 掠夺 sheet, making one new DtCrossRow for each call to buildRow.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.tcg.game.config.ESheet;

public class DtCrossSheet extends ESheet<DtCrossRow> {

    @Override
    public String getSheetName() {
        return "掠夺";
    }

    @Override
    protected DtCrossRow buildRow() {
        return new DtCrossRow();
    }
}
