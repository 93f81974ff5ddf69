/*
 * Names the hunt-type worksheet and supplies new TreasureHuntTypeRow objects; it adds no lookup of
 * its own.
 */
package com.rennorex.tcg.game.config.res.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntTypeRow;

@ApiClass(note = "寻宝类型表")
public class TreasureHuntTypeSheet extends ESheet<TreasureHuntTypeRow>{

    /**
     * Name of this worksheet within the workbook.
     */
    @Override
    public String getSheetName() {
        return "寻宝类型";
    }

    @Override
    protected TreasureHuntTypeRow buildRow() {
        return new TreasureHuntTypeRow();
    }
}
