/*
 * Sheet of hero base rows, which adds a lookup that finds a hero by prototype and star level.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄基础表")
public class HeroBaseSheet extends ESheet<HeroBaseRow> {

    @Override
    public String getSheetName() {
        return "英雄基础";
    }

    @Override
    protected HeroBaseRow buildRow() {
        return new HeroBaseRow();
    }

    /**
     * Scans the rows in list order and returns the first one matching both protoId and star, or
     * null if none matches.
     */
    public HeroBaseRow getRow(int protoId, int star) {
        for (HeroBaseRow row : getList()) {
            if (row.protoId == protoId && row.star == star) {
                return row;
            }
        }
        return null;
    }

}
