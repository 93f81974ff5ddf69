/*
 * Names the base item worksheet and builds one ItemBaseRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 基础物品配置
 */
public class ItemBaseSheet extends ESheet<ItemBaseRow> {

    @Override
    public String getSheetName() {
        return "基础物品";
    }

    @Override
    protected ItemBaseRow buildRow() {
        return new ItemBaseRow();
    }

}
