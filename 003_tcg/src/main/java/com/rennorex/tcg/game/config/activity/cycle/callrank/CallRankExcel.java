/*
 * Binds the workbook file name to its two sheets, base and then task. getSheets returns them in
 * that order, in a new array on each call.
 */
package com.rennorex.tcg.game.config.activity.cycle.callrank;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

public class CallRankExcel extends EExcel {
    public CallRankBaseSheet base = new CallRankBaseSheet();
    public CallRankTaskSheet task = new CallRankTaskSheet();

    public String getFileName() {
        return "召唤排行.xlsx";
    }

    public ESheet[] getSheets() {
        return new ESheet[]{base, task};
    }
}
