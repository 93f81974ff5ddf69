/*
 * Sheet of gold mall base rows: it names its sheet and gives ESheet a fresh GoldMallBaseRow from
 * buildRow, with no lookups of its own.
 */
package com.rennorex.tcg.game.config.res.gold.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.gold.row.GoldMallBaseRow;

@ApiClass(note="金币商店基础")
public class GoldMallBaseSheet extends ESheet<GoldMallBaseRow> {

    @Override
    public String getSheetName() {
        return "金币商店基础";
    }

    @Override
    protected GoldMallBaseRow buildRow() {
        return new GoldMallBaseRow();
    }

}
