/*
 * Declares the turntable refresh sheet under the name 转盘刷新 and supplies a fresh TurnableRefreshRow
 * for each sheet row it loads.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableRefreshRow;

public class TurnableRefreshSheet extends ESheet<TurnableRefreshRow> {

    @Override
    public String getSheetName() {
        return "转盘刷新";
    }

    @Override
    protected TurnableRefreshRow buildRow() {
        return new TurnableRefreshRow();
    }
}
