/*
 * Supplies the city sheet's name and a new empty CwCityRow so the ESheet base can fill this sheet.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;

@ApiClass(note = "国战城池")
public class CwCitySheet extends ESheet<CwCityRow> {

    @Override
    public String getSheetName() {
        return "国战城池";
    }

    @Override
    protected CwCityRow buildRow() {
        return new CwCityRow();
    }
}
