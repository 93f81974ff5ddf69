/*
 * Describes one workbook of three sheets: base, cost and pool. Each sheet is created once per
 * instance and handed to the config loader through getSheets, with the base sheet set not to
 * reload.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.sheet.DisplaceBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.sheet.DisplaceCostSheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.sheet.DisplacePoolSheet;

@ApiClass(note = "重置")
public class DisplaceExcel extends EExcel {

    public String getFileName() {
        return "重置.xlsx";
    }

    public DisplaceBaseSheet base = new DisplaceBaseSheet();
    public DisplaceCostSheet cost = new DisplaceCostSheet();
    public DisplacePoolSheet pool = new DisplacePoolSheet();

    public ESheet[] getSheets() {
        // This flag is cleared on every call, so the base sheet's reload flag is always off once
        // the list is fetched; cost and pool keep their own setting.
        base.reloadEnabled = false;
        return new ESheet[]{base, cost, pool};
    }

}
