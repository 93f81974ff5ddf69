/*
 * Binds the base collection worksheet to CollectionItemBaseRow objects; it defines no extra
 * lookups, so callers rely on what ESheet provides.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionItemBaseSheet extends ESheet<CollectionItemBaseRow> {

    @Override
    public String getSheetName() {
        return "藏品基础";
    }

    @Override
    protected CollectionItemBaseRow buildRow() {
        return new CollectionItemBaseRow();
    }

}
