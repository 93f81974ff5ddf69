/*
 * Binds the worksheet named below to CollectionHeroAttrRow objects and adds a lookup by cid.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionHeroAttrSheet extends ESheet<CollectionHeroAttrRow> {

    @Override
    public String getSheetName() {
        return "专属英雄属性组包";
    }

    @Override
    protected CollectionHeroAttrRow buildRow() {
        return new CollectionHeroAttrRow();
    }

    /**
     * Scans the loaded rows in order and returns the first one whose cid matches, so any later
     * duplicate is never reached; returns null when no row matches.
     */
    public CollectionHeroAttrRow getHeros(int cid) {
        for (CollectionHeroAttrRow r : getList()) {
            if (r.cid == cid) {
                return r;
            }
        }
        return null;
    }

}
