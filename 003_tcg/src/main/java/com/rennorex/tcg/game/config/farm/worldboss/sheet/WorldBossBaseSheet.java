package com.rennorex.tcg.game.config.farm.worldboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;

public class WorldBossBaseSheet extends ESheet<WorldBossBaseRow> {

    @Override
    public String getSheetName() {
        return "世界BOSS基础";
    }

    @Override
    protected WorldBossBaseRow buildRow() {
        return new WorldBossBaseRow();
    }

    /**
     * The first row, in sheet order, whose parsed window holds now (both ends inside), or null.
     */
    public WorldBossBaseRow getRowByTime(long now) {
        for (WorldBossBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
