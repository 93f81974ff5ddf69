/*
 * Names one workbook and exposes its single recovery sheet. The sheet is created once in the
 * constructor, and getSheets hands back that same instance.
 */
package com.rennorex.tcg.game.config.recovery;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.recovery.sheet.RecoverySheet;

@ApiClass(note = "资源找回")
public class RecoveryExcel extends EExcel {

    public String getFileName() {
        return "资源找回.xlsx";
    }

    @ApiField(note = "资源找回")
    public RecoverySheet base;

    public RecoveryExcel() {
        base = new RecoverySheet();
    }

    /**
     * Each call builds a new array holding base, so changing the array does not replace the field.
     */
    public ESheet[] getSheets() {
        return new ESheet[] {base};
    }
}
