/*
 * Binds one workbook file to its two sheets, base and task. Other code reads rows through the
 * public base and task fields. getSheets hands the same two instances to the generic loader, in
 * that order.
 */
package com.rennorex.tcg.game.config.activity.cycle.themorethebetter;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.sheet.TheMoreTheBatterTaskSheet;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.sheet.TheMoreTheBetterBaseSheet;

public class TheMoreTheBetterExcel extends EExcel {
    public TheMoreTheBetterBaseSheet base = new TheMoreTheBetterBaseSheet();
    public TheMoreTheBatterTaskSheet task = new TheMoreTheBatterTaskSheet();

    @Override
    public String getFileName() {
        return "多多益善.xlsx";
    }

    /**
     * A new array is built on each call, but it always wraps the same sheet instances. Rows loaded
     * through it are therefore visible via the fields.
     */
    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{
                base,
                task,
        };
    }
}
