/*
 * Describes the workbook 洞天福地.xlsx and owns its three sheets, the single-player hang, cross and
 * rob-chance sheets, as public fields.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

public class DtExcel extends EExcel {

    private static final String EXCEL = "洞天福地.xlsx";
    public DtSingleHangSheet singleHang = new DtSingleHangSheet();
    public DtCrossSheet cross = new DtCrossSheet();
    public DtRobItemSheet robChance = new DtRobItemSheet();

    public String getFileName() {
        return EXCEL;
    }

    /**
     * Returns the field instances themselves, so the data reaches callers through singleHang,
     * cross and robChance.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{singleHang,cross,robChance};
    }
}
