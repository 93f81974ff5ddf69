/*
 * Ties a named config sheet to FairyBaseRow and adds a lookup of one row by prototype id and
 * level.
 */
package com.rennorex.tcg.game.config.item.fairy.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;

/**
 * 仙器基础
 */
public class FairyBaseSheet extends ESheet<FairyBaseRow> {

    @Override
    public String getSheetName() {
        return "仙器基础";
    }

    @Override
    protected FairyBaseRow buildRow() {
        return new FairyBaseRow();
    }

    /**
     * Linear scan in list order. The first row matching both protoId and level is returned, later
     * duplicates never are, and null means no match.
     */
    public FairyBaseRow getRow(int protoId, int level) {
        for (FairyBaseRow r : getList()) {
            if (r.protoId == protoId && r.level == level) {
                return r;
            }
        }
        return null;
    }

}
