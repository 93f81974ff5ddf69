package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattleBaseRow;

public class SumHoliBattleBaseSheet extends ESheet<SumHoliBattleBaseRow> {

    @Override
    public String getSheetName() {
        return "暑期大作战基础";
    }

    @Override
    protected SumHoliBattleBaseRow buildRow() {
        return new SumHoliBattleBaseRow();
    }

    /**
     * Returns the first enabled row, in sheet order, with realStartTime <= now <= continueDayTime;
     * null when none matches, so callers must check.
     */
    public SumHoliBattleBaseRow getRowByTime(long now) {
        for (SumHoliBattleBaseRow row: getList()) {
            if (now >= row.realStartTime && now <= row.continueDayTime && row.enabled) {
                return row;
            }
        }
        return null;
    }
}
