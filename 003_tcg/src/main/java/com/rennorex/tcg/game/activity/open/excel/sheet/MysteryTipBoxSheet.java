/*
 * Box sheet for the mystery-tip activity that only names its sheet and hands out a new
 * MysteryTipBoxRow on every buildRow call.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.MysteryTipBoxRow;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "锦囊之谜宝箱表")
public class MysteryTipBoxSheet extends ESheet<MysteryTipBoxRow> {

    @Override
    public String getSheetName() {
        return "锦囊之谜宝箱";
    }

    @Override
    protected MysteryTipBoxRow buildRow() {
        return new MysteryTipBoxRow();
    }
}
