package com.rennorex.tcg.game.config.farm.expedition;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "英雄远征")
public class ExpeditionExcel extends EExcel {

    @Override
    public String getFileName() {
        return "英雄远征.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
