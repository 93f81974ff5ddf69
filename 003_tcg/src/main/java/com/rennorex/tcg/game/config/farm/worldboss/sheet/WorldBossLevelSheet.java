/*
 * Config sheet of world boss levels, one WorldBossLevelRow per row, with a lookup by level group
 * and level.
 */
package com.rennorex.tcg.game.config.farm.worldboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossLevelRow;

public class WorldBossLevelSheet extends ESheet<WorldBossLevelRow> {

    @Override
    public String getSheetName() {
        return "世界BOSS关卡";
    }

    @Override
    protected WorldBossLevelRow buildRow() {
        return new WorldBossLevelRow();
    }

    /**
     * The level of the group, or null past its last level.
     */
    public WorldBossLevelRow getRow(int levelGroup, int level) {
        // Scans the rows in sheet order and returns the first one that matches both numbers, so a
        // duplicated pair resolves to its earlier row.
        for (WorldBossLevelRow row : getList()) {
            if (row.levelGroup == levelGroup && row.level == level) {
                return row;
            }
        }
        return null;
    }
}
