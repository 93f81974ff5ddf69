package com.rennorex.tcg.game.config.farm.maze;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * No sheet of this workbook is read by the game yet, so none is loaded.
 */
@ApiClass(note = "天界迷宫")
public class MazeFbExcel extends EExcel {

    @Override
    public String getFileName() {
        return "天界迷宫.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[0];
    }
}
