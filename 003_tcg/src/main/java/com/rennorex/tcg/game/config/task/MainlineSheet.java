/*
 * Loads the "主线任务" sheet and remembers in first the first row created for it.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.tcg.game.config.ESheet;

public class MainlineSheet extends ESheet<MainlineRow> {

    public MainlineRow first;

    @Override
    public String getSheetName() {
        return "主线任务";
    }

    @Override
    protected MainlineRow buildRow() {
        return new MainlineRow();
    }


    @Override
    protected void onRowCreated(MainlineRow row) {
        // Only the first call sets first; rows created later leave it unchanged.
        if (first == null) {
            first = row;
        }
    }
}
