/*
 * Names the shop worksheet and supplies a new TreasureHuntBaseRow on each request; it keeps no
 * index of its own.
 */
package com.rennorex.tcg.game.config.res.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntBaseRow;

@ApiClass(note = "寻宝商店表")
public class TreasureHuntBaseSheet extends ESheet<TreasureHuntBaseRow>{
    @Override
    public String getSheetName() {
        return "寻宝商店";
    }

    @Override
    protected TreasureHuntBaseRow buildRow() {
        return new TreasureHuntBaseRow();
    }
}
