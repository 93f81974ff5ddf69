/*
 * Supplies the special item sheet's name and a new empty CwSpecialItemRow so the ESheet base can
 * fill this sheet.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwSpecialItemRow;

@ApiClass(note = "国战特殊道具")
public class CwSpecialItemSheet extends ESheet<CwSpecialItemRow> {

    @Override
    public String getSheetName() {
        return "国战特殊道具";
    }

    @Override
    protected CwSpecialItemRow buildRow() {
        return new CwSpecialItemRow();
    }
}
