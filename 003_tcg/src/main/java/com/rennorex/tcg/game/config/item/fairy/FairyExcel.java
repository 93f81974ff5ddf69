/*
 * Names the fairy-artifact workbook file and lists the three sheets read from it.
 */
package com.rennorex.tcg.game.config.item.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.fairy.sheet.FairyBaseSheet;
import com.rennorex.tcg.game.config.item.fairy.sheet.FairyFragmentSheet;
import com.rennorex.tcg.game.config.item.fairy.sheet.FairyPosSheet;

/**
 * 仙器
 *
 */
@ApiClass(note = "仙器")
public class FairyExcel extends EExcel {

    public String getFileName() {
        return "仙器.xlsx";
    }

    /**
     * These fields are the same instances that getSheets returns, so data loaded through that
     * array is reached through base, fragment and pos.
     */
    public FairyBaseSheet base = new FairyBaseSheet();
    public FairyFragmentSheet fragment = new FairyFragmentSheet();
    public FairyPosSheet pos = new FairyPosSheet();

    /**
     * Builds a new array on each call, with the sheets in the order base, fragment, pos.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{
            base,
            fragment,
            pos,
        };
    }
}
