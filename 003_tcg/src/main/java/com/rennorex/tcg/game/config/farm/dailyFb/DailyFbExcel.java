package com.rennorex.tcg.game.config.farm.dailyFb;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "每日副本")
public class DailyFbExcel extends EExcel {

    @Override
    public String getFileName() {
        return "每日副本.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
