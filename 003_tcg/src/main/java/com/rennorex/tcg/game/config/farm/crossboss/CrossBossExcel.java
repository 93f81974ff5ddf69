package com.rennorex.tcg.game.config.farm.crossboss;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "跨服BOSS")
public class CrossBossExcel extends EExcel {

    @Override
    public String getFileName() {
        return "跨服BOSS.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
