/*
 * Supplies the random shop sheet's name and a new empty CwMallRow so the ESheet base can fill this
 * sheet.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwMallRow;

@ApiClass(note = "国战随机商店")
public class CwMallSheet extends ESheet<CwMallRow> {

    @Override
    public String getSheetName() {
        return "国战随机商店";
    }

    @Override
    protected CwMallRow buildRow() {
        return new CwMallRow();
    }
}
