/*
 * Binds the recovery row type to the sheet named 资源找回, and buildRow returns a new, unfilled
 * RecoveryRow on every call.
 */
package com.rennorex.tcg.game.config.recovery.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.recovery.row.RecoveryRow;

@ApiClass(note = "资源找回")
public class RecoverySheet extends ESheet<RecoveryRow> {

    @Override
    public String getSheetName() {
        return "资源找回";
    }

    @Override
    protected RecoveryRow buildRow() {
        return new RecoveryRow();
    }
}
