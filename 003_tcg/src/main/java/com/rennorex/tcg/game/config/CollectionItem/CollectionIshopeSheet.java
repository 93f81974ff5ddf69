/*
 * Binds the worksheet to CollectionIshopeRow objects and looks rows up by size and quality
 * together.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionIshopeSheet extends ESheet<CollectionIshopeRow> {

    @Override
    public String getSheetName() {
        return "藏品好坏表";
    }

    @Override
    protected CollectionIshopeRow buildRow() {
        return new CollectionIshopeRow();
    }

    /**
     * Both ctype and quality must match, and the first such row wins; a pair such as size 2 with
     * quality 3 that has no row yields null.
     */
    public CollectionIshopeRow getRow(byte ct, byte qua) {
        for (CollectionIshopeRow r : getList()) {
            if (r.ctype == ct && r.quality == qua) {
                return r;
            }
        }
        return null;
    }
}
