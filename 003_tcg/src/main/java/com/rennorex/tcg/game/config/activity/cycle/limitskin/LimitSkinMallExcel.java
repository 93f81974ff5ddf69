/*
 * Groups the two sheets of the limited time skin shop workbook, base rows and shop item rows,
 * under one file name.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitskin;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.sheet.LimitSkinBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.sheet.LimitSkinMallItemSheet;

@ApiClass(note = "限时皮肤商店")
public class LimitSkinMallExcel extends EExcel {
    @Override
    public String getFileName() {
        return "限时皮肤商店.xlsx";
    }

    public LimitSkinBaseSheet base = new LimitSkinBaseSheet();
    public LimitSkinMallItemSheet mallItem = new LimitSkinMallItemSheet();
    @Override
    public ESheet[] getSheets() {
        // Set on every getSheets call, so the base sheet reports reload as off whenever the sheets
        // are fetched; the returned array lists base before mallItem.
        base.reloadEnabled = false;

        return new ESheet[] {
                base,
                mallItem,
        };
    }
}
