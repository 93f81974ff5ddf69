/*
 * Picks a hero row at random by weight from the given groups, or finds the row for a hero
 * prototype.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.List;

public class CollectionRandomHeroSheet extends ESheet<CollectionRandomHeroRow> {
    @Override
    public String getSheetName() {
        return "藏品随机英雄组";
    }

    @Override
    protected CollectionRandomHeroRow buildRow() {
        return new CollectionRandomHeroRow();
    }

    public CollectionRandomHeroRow RandomHero(List<Integer> groups) {
        RWList<CollectionRandomHeroRow> lst = new RWList<>();
        for (CollectionRandomHeroRow row : getList()) {
            if (groups.contains(row.groupid)) {
                lst.add(row);
            }
        }
        lst.setup();


        // The result of get is returned as is, without the null check that RandomAtts applies.
        return lst.get();

    }

    /**
     * Scans linearly and returns the first row whose heroid equals heropid, or null when none
     * does.
     */
    public CollectionRandomHeroRow getRow(int heropid) {

        for (CollectionRandomHeroRow row : getList()) {
            if (row.heroid == heropid) {
                return row;
            }
        }
        return null;
    }
}
