/*
 * Sheet of hero sharing base rows, looked up by hero.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.tcg.game.config.ESheet;

public class HeroShareBaseSheet extends ESheet<HeroShareBaseRow> {
    @Override
    public String getSheetName() {
        return "英雄共享基础";
    }

    @Override
    protected HeroShareBaseRow buildRow() {
        return new HeroShareBaseRow();
    }


    /**
     * Scans rows in list order and returns the first whose heroId matches. It returns null when
     * none does, so callers must check for null.
     */
    public HeroShareBaseRow getRow(int id) {
        for (HeroShareBaseRow row : getList()) {
            if (row.heroId == id) {
                return row;
            }
        }
        return null;
    }

}
