/*
 * Sheet that builds one CristmasTreeCostRow for each row of the upgrade cost table and adds no
 * lookup methods of its own.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeCostRow;

public class CristmasTreeCostSheet extends ESheet<CristmasTreeCostRow> {

    @Override
    public String getSheetName() {
        return "圣诞树升级消耗";
    }

    @Override
    protected CristmasTreeCostRow buildRow() {
        return new CristmasTreeCostRow();
    }
}
