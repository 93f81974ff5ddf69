/*
 * Binds the hero sharing workbook file to its three sheets: base rows, slot unlock costs and
 * second-stage level-up costs.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄共享")
public class HeroShareExcel extends EExcel {
    @Override
    public String getFileName() {
        return "英雄封神台.xlsx";
    }


    public HeroShareBaseSheet base = new HeroShareBaseSheet();
    public HeroShareCostSheet firstGradeCost = new HeroShareCostSheet();
    public HeroShareLvlUpSheet SecondGradeCost = new HeroShareLvlUpSheet();


    @Override
    public ESheet[] getSheets() {
        // Each call builds a new array but reuses the same three sheet instances held in the
        // fields.
        return new ESheet[]{base, firstGradeCost, SecondGradeCost};
    }
}
