/*
 * Binds the limit row type to its sheet name, and each buildRow call returns a new empty
 * LingXiaoLimitRow.
 */
package com.rennorex.tcg.game.config.mix.lingxiao.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.lingxiao.row.LingXiaoLimitRow;

public class LingXiaoLimitSheet extends ESheet<LingXiaoLimitRow> {
    @Override
    public String getSheetName() {
        return "神位限制";
    }

    @Override
    protected LingXiaoLimitRow buildRow() {
        return new LingXiaoLimitRow();
    }
}
