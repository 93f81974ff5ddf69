/*
 * Names the drop worksheet and builds one DropRow for each entry.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 掉落配置
 */
public class DropSheet extends ESheet<DropRow> {

    @Override
    public String getSheetName() {
        return "掉落配置";
    }

    @Override
    protected DropRow buildRow() {
        return new DropRow();
    }
}
