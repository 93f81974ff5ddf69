/*
 * Binds the weekly chest sheet name to ArenaRewardWeekRow and adds no lookup of its own.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.tcg.game.config.ESheet;

public class ArenaRewardWeekSheet extends ESheet<ArenaRewardWeekRow> {
    @Override
    public String getSheetName() {
        return "竞技场每周宝箱";
    }

    @Override
    protected ArenaRewardWeekRow buildRow() {
        return new ArenaRewardWeekRow();
    }
}
