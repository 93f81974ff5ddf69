/*
 * Maps each upgrade ID to the item count that upgrade costs, read from the ID and 升级消耗 columns,
 * neither of which has a default.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CristmasTreeCostRow extends ERow {
    @ApiField(note = "升级消耗")
    public int costNum;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.costNum = xr.getInteger("升级消耗");
    }
}
