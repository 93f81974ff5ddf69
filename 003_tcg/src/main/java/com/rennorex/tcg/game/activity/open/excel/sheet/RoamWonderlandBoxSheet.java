/*
 * Box sheet for the wonderland-roaming activity, reduced to its sheet name and a buildRow that
 * returns a new RoamWonderlandBoxRow each time.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.RoamWonderlandBoxRow;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "云游仙境宝箱表")
public class RoamWonderlandBoxSheet extends ESheet<RoamWonderlandBoxRow> {

    @Override
    public String getSheetName() {
        return "云游仙境宝箱";
    }

    @Override
    protected RoamWonderlandBoxRow buildRow() {
        return new RoamWonderlandBoxRow();
    }
}
