/*
 * Declares the turntable cost sheet under the name 转盘消耗 and supplies a fresh TurnableCostRow for
 * each sheet row it loads.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableCostRow;

public class TurnableCostSheet extends ESheet<TurnableCostRow> {

    @Override
    public String getSheetName() {
        return "转盘消耗";
    }

    @Override
    protected TurnableCostRow buildRow() {
        return new TurnableCostRow();
    }

}
