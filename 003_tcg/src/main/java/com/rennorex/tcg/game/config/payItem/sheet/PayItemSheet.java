/*
 * Binds the pay item sheet name to PayItemRow, so each buildRow call yields a fresh PayItemRow to
 * parse.
 */
package com.rennorex.tcg.game.config.payItem.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;

@ApiClass(note = "充值项")
public class PayItemSheet extends ESheet<PayItemRow> {

    @Override
    public String getSheetName() {
        return "充值项";
    }

    @Override
    protected PayItemRow buildRow() {
        return new PayItemRow();
    }

}
