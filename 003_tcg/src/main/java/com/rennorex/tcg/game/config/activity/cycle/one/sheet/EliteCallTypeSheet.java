/*
 * Only names the sheet and supplies new empty EliteCallTypeRow instances through buildRow, with no
 * lookups of its own.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallTypeRow;

@ApiClass(note = "精英召唤方式表")
public class EliteCallTypeSheet extends ESheet<EliteCallTypeRow> {

    @Override
    public String getSheetName() {
        return "精英召唤方式";
    }

    @Override
    protected EliteCallTypeRow buildRow() {
        return new EliteCallTypeRow();
    }
}
