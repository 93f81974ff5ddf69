/*
 * Links the first-charge base sheet by its sheet name to its row type, so each row becomes a
 * FirstChargeBaseRow.
 */
package com.rennorex.tcg.game.config.firstCharge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeBaseRow;

@ApiClass(note = "超值首充基础")
public class FirstChargeBaseSheet extends ESheet<FirstChargeBaseRow> {
    @Override
    public String getSheetName() {
        return "超值首充基础";
    }

    @Override
    protected FirstChargeBaseRow buildRow() {
        return new FirstChargeBaseRow();
    }
}
