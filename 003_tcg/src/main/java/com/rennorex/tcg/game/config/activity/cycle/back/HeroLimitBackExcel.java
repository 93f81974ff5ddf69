/*
 * Describes one workbook file and the three sheets read from it. The base, type and mall sheet
 * objects are created once per instance and handed out together by getSheets, so every caller of
 * getSheets receives these same instances.
 */
package com.rennorex.tcg.game.config.activity.cycle.back;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.back.sheet.HeroLimitBackBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.back.sheet.HeroLimitBackMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.back.sheet.HeroLimitBackTypeSheet;

@ApiClass(note = "限时回退")
public class HeroLimitBackExcel extends EExcel {

    public String getFileName() {
        return "限时回退.xlsx";
    }

    public HeroLimitBackBaseSheet base = new HeroLimitBackBaseSheet();
    public HeroLimitBackTypeSheet type = new HeroLimitBackTypeSheet();
    public HeroLimitBackMallSheet mall = new HeroLimitBackMallSheet();

    public ESheet[] getSheets() {
        // The flag is set on the base sheet each time getSheets runs, just before the array is
        // built, so it holds for any caller that gets the sheets through this method.
        base.reloadEnabled = false;
        return new ESheet[]{base, type, mall};
    }
}
