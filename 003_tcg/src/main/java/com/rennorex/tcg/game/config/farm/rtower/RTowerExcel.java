package com.rennorex.tcg.game.config.farm.rtower;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "种族塔")
public class RTowerExcel extends EExcel {

    @Override
    public String getFileName() {
        return "种族塔.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
