/*
 * Declares the turntable group sheet under the name 转盘分组 and supplies a fresh TurnableGroupRow for
 * each sheet row it loads.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableGroupRow;

public class TurnableGroupSheet extends ESheet<TurnableGroupRow> {

    @Override
    public String getSheetName() {
        return "转盘分组";
    }

    @Override
    protected TurnableGroupRow buildRow() {
        return new TurnableGroupRow();
    }

}
