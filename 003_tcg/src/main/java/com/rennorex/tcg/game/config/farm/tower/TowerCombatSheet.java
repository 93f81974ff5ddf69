/*
 * Sheet 玲珑塔关卡, whose rows are tower floors; find gives callers a floor-number lookup over the
 * sheet's id index.
 */
package com.rennorex.tcg.game.config.farm.tower;

import com.rennorex.tcg.game.config.ESheet;

public class TowerCombatSheet extends ESheet<TowerCombatRow> {

    @Override
    public String getSheetName() {
        return "玲珑塔关卡";
    }

    @Override
    protected TowerCombatRow buildRow() {
        return new TowerCombatRow();
    }

    /**
     * The floor with this number, or null.
     */
    public TowerCombatRow find(int combatNum) {
        // A plain get by id works because TowerCombatRow stores the floor number as its id.
        return get(combatNum);
    }
}
