/*
 * Names the gift-pack worksheet and builds one PackRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 礼包
 */
public class PackSheet extends ESheet<PackRow> {

    @Override
    public String getSheetName() {
        return "礼包";
    }

    @Override
    protected PackRow buildRow() {
        return new PackRow();
    }
}
