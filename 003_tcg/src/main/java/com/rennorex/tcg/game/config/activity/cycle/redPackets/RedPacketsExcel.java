/*
 * Binds one workbook file to its single base sheet, which getSheets returns as the only sheet to
 * load.
 */
package com.rennorex.tcg.game.config.activity.cycle.redPackets;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.redPackets.sheet.RedPacketsBaseSheet;

public class RedPacketsExcel extends EExcel {
    public RedPacketsBaseSheet base = new RedPacketsBaseSheet();

    @Override
    public String getFileName() {
        return "红包雨.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{base};
    }
}
