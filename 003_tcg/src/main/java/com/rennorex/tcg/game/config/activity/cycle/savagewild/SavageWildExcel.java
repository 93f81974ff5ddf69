/*
 * Binds the savage wild workbook to three sheets: activity base rows, per-group chapter settings
 * and individual level rows. getSheets returns them in that order. Unlike RuneCardExcel, it leaves
 * each sheet's reloadEnabled untouched.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet.SavageWildBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet.SavageWildLevelBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet.SavageWildLevelSheet;

/**
 * 蛮荒纪
 *
 */
public class SavageWildExcel extends EExcel {
    public String getFileName() {
        return "蛮荒纪.xlsx";
    }

    public SavageWildBaseSheet base = new SavageWildBaseSheet();
    public SavageWildLevelBaseSheet levelBase = new SavageWildLevelBaseSheet();
    public SavageWildLevelSheet level = new SavageWildLevelSheet();

    /**
     * Builds a new array on each call, wrapping the same three sheet instances.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{base, levelBase, level};
    }
}
