/*
 * Binds the worksheet named below to CollectionItemCommonRow objects, with no lookups beyond those
 * inherited.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionItemCommonSheet extends ESheet<CollectionItemCommonRow> {

    @Override
    public String getSheetName() {
        return "功能配置";
    }

    @Override
    protected CollectionItemCommonRow buildRow() {
        return new CollectionItemCommonRow();
    }
}
