/*
 * Names the idle resource-bag worksheet and builds one HangBagRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 挂机资源袋
 */
@ApiClass(note = "挂机资源袋")
public class HangBagSheet extends ESheet<HangBagRow> {
    @Override
    public String getSheetName() {
        return "挂机资源袋";
    }

    @Override
    protected HangBagRow buildRow() {
        return new HangBagRow();
    }

    
}
