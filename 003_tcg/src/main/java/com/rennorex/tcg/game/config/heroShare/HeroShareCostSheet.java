/*
 * Sheet of slot unlock cost rows, looked up by position.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.tcg.game.config.ESheet;

public class HeroShareCostSheet extends ESheet<HeroShareCostRow> {
    @Override
    public String getSheetName() {
        return "英雄共享解锁花费";
    }

    @Override
    protected HeroShareCostRow buildRow() {
        return new HeroShareCostRow();
    }

    /**
     * Scans by pos, not by id. Returns the first row in list order with that pos, or null if none
     * exists.
     */
    public HeroShareCostRow getRow(int pos) {
        for (HeroShareCostRow row : getList()) {
            if (row.pos == pos) {
                return row;
            }
        }
        return null;
    }
}
