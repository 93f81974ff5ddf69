/*
 * Binds totem base rows to the sheet named 图腾基础 and supplies a blank TotemBaseRow whenever
 * buildRow is called.
 */
package com.rennorex.tcg.game.config.totem.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.totem.row.TotemBaseRow;

@ApiClass(note = "图腾基础")
public class TotemBaseSheet extends ESheet<TotemBaseRow> {

    @Override
    public String getSheetName() {
        return "图腾基础";
    }

    @Override
    protected TotemBaseRow buildRow() {
        return new TotemBaseRow();
    }
}
