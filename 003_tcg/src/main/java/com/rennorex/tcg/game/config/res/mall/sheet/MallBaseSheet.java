/*
 * Declares the mall base sheet for ESheet: getSheetName returns the worksheet title, and buildRow
 * returns a new, empty MallBaseRow on each call.
 */
package com.rennorex.tcg.game.config.res.mall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.mall.row.MallBaseRow;

@ApiClass(note = "商店信息")
public class MallBaseSheet extends ESheet<MallBaseRow> {
    @Override
    public String getSheetName() {
        return "商店信息";
    }

    @Override
    protected MallBaseRow buildRow() {
        return new MallBaseRow();
    }
}
