/*
 * Binds the evolution row type to its sheet name, and each buildRow call returns a new empty
 * LingXiaoEvolutionRow.
 */
package com.rennorex.tcg.game.config.mix.lingxiao.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoEvolutionRow;

public class LingXiaoEvolutionSheet extends ESheet<LingXiaoEvolutionRow> {
    @Override
    public String getSheetName() {
        return "凌霄宝殿";
    }

    @Override
    protected LingXiaoEvolutionRow buildRow() {
        return new LingXiaoEvolutionRow();
    }
}
