/*
 * Binds one workbook file to its base and mall sheets. The sheets are public fields, and getSheets
 * lists them with the base sheet's reload flag switched off.
 */
package com.rennorex.tcg.game.config.activity.cycle.weeklimit;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.sheet.CycleWeekLimitMallBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.sheet.CycleWeekLimitMallItemSheet;

@ApiClass(note = "循环周限购商城")
public class CycleWeekLimitMallExcel extends EExcel {

    @Override
    public String getFileName() {
        return "循环周限购商城.xlsx";
    }

    public CycleWeekLimitMallBaseSheet base = new CycleWeekLimitMallBaseSheet();
    public CycleWeekLimitMallItemSheet mall = new CycleWeekLimitMallItemSheet();

    /**
     * The flag is set as a side effect of every call, so it is already false when the caller
     * receives the array.
     */
    @Override
    public ESheet[] getSheets() {
        // The base sheet is excluded from reloading
        base.reloadEnabled = false;
        return new ESheet[] {
              base
            , mall
        };
    }

}
