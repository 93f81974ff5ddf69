/*
 * Bundles the five sheets of one workbook: base settings, statues, statue changes, shop items and
 * prayer-count rewards. The loader gets the file name and the sheet list from here, and other code
 * reads each sheet through these public fields.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet.BirthChartCallUpChangeSheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet.BirthChartCallUpItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet.BirthChartCallUpRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet.BirthChartCallUpStatueSheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet.BirthchartCallUpBaseSheet;

@ApiClass(note="兽魂祈祷UP")
public class BirthchartCallUpExcel extends EExcel {

    /**
     * Names the workbook file the sheets are read from.
     */
    public String getFileName() {
        return "兽魂祈祷UP.xlsx";
    }

    /**
     * Each sheet object is created once with the workbook and is shared by every caller through
     * these fields.
     */
    public BirthchartCallUpBaseSheet base = new BirthchartCallUpBaseSheet();
    public BirthChartCallUpStatueSheet statue = new BirthChartCallUpStatueSheet();
    public BirthChartCallUpChangeSheet change = new BirthChartCallUpChangeSheet();
    public BirthChartCallUpItemSheet item = new BirthChartCallUpItemSheet();
    public BirthChartCallUpRewardSheet callReward = new BirthChartCallUpRewardSheet();

    /**
     * Turns off reload for the base sheet on every call before returning the sheets, so only the
     * other four opt in to reload.
     */
    public ESheet[] getSheets() {
        base.reloadEnabled = false;
        return new ESheet[] { base, statue, change, item, callReward};
    }

}
