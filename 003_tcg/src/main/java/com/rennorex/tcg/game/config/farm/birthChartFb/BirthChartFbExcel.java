package com.rennorex.tcg.game.config.farm.birthChartFb;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "山海经")
public class BirthChartFbExcel extends EExcel {

    @Override
    public String getFileName() {
        return "山海经.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
