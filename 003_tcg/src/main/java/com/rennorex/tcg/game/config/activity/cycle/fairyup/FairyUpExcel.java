/*
 * Binds one workbook file to its four sheets, each kept as a public field so callers can read the
 * base, type, group and reward tables directly once they are loaded.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet.FairyUpBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet.FairyUpGroupSheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet.FairyUpRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet.FairyUpTypeSheet;

@ApiClass(note = "仙器up")
public class FairyUpExcel extends EExcel {
    @Override
    public String getFileName() {
        return "仙器UP.xlsx";
    }

    public FairyUpBaseSheet base = new FairyUpBaseSheet();
    public FairyUpTypeSheet type = new FairyUpTypeSheet();
    public FairyUpGroupSheet group = new FairyUpGroupSheet();
    public FairyUpRewardSheet reward = new FairyUpRewardSheet();
    /**
     * The array holds the field instances themselves, not copies, so whatever fills the returned
     * sheets also fills the fields callers read.
     */
    @Override
    public ESheet[] getSheets() {
        return new ESheet[] { base, type, group, reward };
    }
}
