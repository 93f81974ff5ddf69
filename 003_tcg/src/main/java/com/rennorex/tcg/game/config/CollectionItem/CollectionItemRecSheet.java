/*
 * Binds the recycling worksheet to CollectionItemRecRow objects and finds rows by size, quality
 * and level.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionItemRecSheet extends ESheet<CollectionItemRecRow> {

    @Override
    public String getSheetName() {
        return "藏品回收";
    }

    @Override
    protected CollectionItemRecRow buildRow() {
        return new CollectionItemRecRow();
    }

    /**
     * All three keys must match; the first match in list order is returned, and null comes back
     * when none exists, for example level 5 with no level-5 row.
     */
    public CollectionItemRecRow getRow(byte ct, byte q, int lvl) {
        for (CollectionItemRecRow r : getList()) {
            if (r.qua == q && r.ctype == ct && r.lvl == lvl) {
                return r;
            }
        }
        return null;
    }
}
