/*
 * Ties a named config sheet to FairyPosRow and adds a lookup of one row by its pos value.
 */
package com.rennorex.tcg.game.config.item.fairy.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.fairy.row.FairyPosRow;

/**
 * 仙器栏位
 */
public class FairyPosSheet extends ESheet<FairyPosRow> {

    @Override
    public String getSheetName() {
        return "仙器栏位";
    }

    @Override
    protected FairyPosRow buildRow() {
        return new FairyPosRow();
    }

    /**
     * Linear scan on every call. The first row in list order whose pos equals the argument wins,
     * and null is returned when none does.
     */
    public FairyPosRow getRowByPos(byte pos) {
        for (FairyPosRow r : getList()) {
            if (r.pos == pos) {
                return r;
            }
        }
        return null;
    }
}
