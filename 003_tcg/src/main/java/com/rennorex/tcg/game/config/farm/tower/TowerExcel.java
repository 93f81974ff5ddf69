/*
 * Binds 玲珑塔.xlsx to its one floor sheet, exposed as combat so callers reach TowerCombatSheet.find
 * through the workbook.
 */
package com.rennorex.tcg.game.config.farm.tower;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "玲珑塔")
public class TowerExcel extends EExcel {

    public TowerCombatSheet combat = new TowerCombatSheet();

    @Override
    public String getFileName() {
        return "玲珑塔.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{combat};
    }
}
