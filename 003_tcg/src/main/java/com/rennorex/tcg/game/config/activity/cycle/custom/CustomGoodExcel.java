/*
 * Binds the three private-custom config sheets (base, item and reward) to one workbook, and
 * getSheets hands them to the loader.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.sheet.CustomGoodBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.sheet.CustomGoodItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.sheet.CustomGoodRewardSheet;

@ApiClass(note = "私人定制")
public class CustomGoodExcel extends EExcel {

    @Override
    public String getFileName() {
        return "私人定制.xlsx";
    }

    public CustomGoodBaseSheet base = new CustomGoodBaseSheet();
    public CustomGoodItemSheet item = new CustomGoodItemSheet();
    public CustomGoodRewardSheet reward = new CustomGoodRewardSheet();

    @Override
    public ESheet[] getSheets() {
        // Clears the base sheet's reloadEnabled flag on every call, before the array is built, so
        // the flag is already off whenever the loader receives the sheets.
        base.reloadEnabled = false;
        return new ESheet[]{base, item, reward};
    }
}
