/*
 * Names the sheet and builds empty ZoneBossCombatRow objects for ESheet, and adds a linear lookup
 * over getList by boss group and day.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossCombatRow;

public class ZoneBossCombatSheet extends ESheet<ZoneBossCombatRow> {

    @Override
    public String getSheetName() {
        return "地区BOSS关卡";
    }

    @Override
    protected ZoneBossCombatRow buildRow() {
        return new ZoneBossCombatRow();
    }

    /**
     * The boss of the group for that activity day, or null.
     */
    public ZoneBossCombatRow getRowByDay(int bossGroup, int day) {
        for (ZoneBossCombatRow row : getList()) {
            // Both fields must match; duplicate group and day pairs resolve to the earliest listed
            // row.
            if (row.bossGroup == bossGroup && row.day == day) {
                return row;
            }
        }
        return null;
    }
}
