/*
 * Names the item-fragment composite worksheet and builds one ItemFragmentRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 物品碎片合成
 */
@ApiClass(note = "物品碎片合成")
public class ItemFragmentSheet extends ESheet<ItemFragmentRow> {

    @Override
    public String getSheetName() {
        return "物品碎片合成";
    }

    @Override
    protected ItemFragmentRow buildRow() {
        return new ItemFragmentRow();
    }

}
