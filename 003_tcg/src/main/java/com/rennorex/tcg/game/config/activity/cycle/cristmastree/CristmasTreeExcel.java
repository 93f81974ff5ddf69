/*
 * Binds the three Christmas tree config sheets to one workbook file: getFileName names the
 * workbook and getSheets hands the loader the base, cost and reward sheet instances held in the
 * public fields, so other code reads the loaded config through those same fields.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet.CristmasTreeBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet.CristmasTreeCostSheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet.CristmasTreeRewardSheet;

public class CristmasTreeExcel extends EExcel {

    @Override
    public String getFileName() {
        return "圣诞树.xlsx";
    }

    public CristmasTreeBaseSheet base = new CristmasTreeBaseSheet();
    public CristmasTreeCostSheet cost = new CristmasTreeCostSheet();
    public CristmasTreeRewardSheet reward = new CristmasTreeRewardSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{base, cost, reward};
    }
}
