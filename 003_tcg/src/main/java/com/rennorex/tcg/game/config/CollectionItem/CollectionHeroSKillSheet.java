/*
 * Binds the hero skill worksheet to CollectionHeroSKillRow objects and adds a lookup by hero id.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionHeroSKillSheet extends ESheet<CollectionHeroSKillRow> {

    @Override
    public String getSheetName() {
        return "专属英雄技能";
    }

    @Override
    protected CollectionHeroSKillRow buildRow() {
        return new CollectionHeroSKillRow();
    }

    /**
     * Returns the first row in list order whose heroid matches, or null when the hero has no row.
     */
    public CollectionHeroSKillRow getSkillRow(int heroid) {
        for (CollectionHeroSKillRow r : getList()) {
            if (r.heroid == heroid) {
                return r;
            }
        }
        return null;
    }

}
