/*
 * Ties a named config sheet to FairyFragmentRow; buildRow hands back a new empty row on each call,
 * and no lookup helpers are added.
 */
package com.rennorex.tcg.game.config.item.fairy.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.fairy.row.FairyFragmentRow;

/**
 * 仙器碎片
 */
public class FairyFragmentSheet extends ESheet<FairyFragmentRow> {

    @Override
    public String getSheetName() {
        return "仙器碎片";
    }

    @Override
    protected FairyFragmentRow buildRow() {
        return new FairyFragmentRow();
    }

}
