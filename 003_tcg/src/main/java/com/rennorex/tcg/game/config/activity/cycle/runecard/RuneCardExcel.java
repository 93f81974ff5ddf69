/*
 * Binds the rune weekly card workbook to two sheets: base rows hold activity windows and detail
 * rows hold rewards by group. getSheets hands both sheets to the loader in that order.
 */
package com.rennorex.tcg.game.config.activity.cycle.runecard;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.runecard.sheet.RuneCardBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.runecard.sheet.RuneCardDetailSheet;

/**
 * 符文周卡
 *
 */
@ApiClass(note = "符文周卡")
public class RuneCardExcel extends EExcel {
    public String getFileName() {
        return "符文周卡.xlsx";
    }

    public RuneCardBaseSheet base = new RuneCardBaseSheet();
    public RuneCardDetailSheet detail = new RuneCardDetailSheet();

    /**
     * Clears reloadEnabled on the base sheet each time this is called, before the array is built;
     * the detail sheet keeps its own setting.
     */
    public ESheet[] getSheets() {
        base.reloadEnabled = false;
        return new ESheet[]{base, detail};
    }
}
