package com.rennorex.tcg.game.config.farm.saint;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "圣域")
public class SaintFbExcel extends EExcel {

    @Override
    public String getFileName() {
        return "圣域.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
