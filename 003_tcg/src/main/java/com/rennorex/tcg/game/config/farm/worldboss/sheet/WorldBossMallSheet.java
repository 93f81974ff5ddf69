/*
 * Config sheet of the world boss shop, one WorldBossMallRow per row, which can list the row ids of
 * a single shop group.
 */
package com.rennorex.tcg.game.config.farm.worldboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossMallRow;

import java.util.ArrayList;
import java.util.List;

public class WorldBossMallSheet extends ESheet<WorldBossMallRow> {

    @Override
    public String getSheetName() {
        return "世界BOSS商店";
    }

    @Override
    protected WorldBossMallRow buildRow() {
        return new WorldBossMallRow();
    }

    /**
     * Ids of the group's rows in sheet order.
     */
    public List<Integer> getTidByGroup(int mallGroup) {
        // A new list is built on each call. It stays empty when no row carries the group, and
        // callers may change it without touching the sheet.
        List<Integer> tids = new ArrayList<>();
        for (WorldBossMallRow row : getList()) {
            if (row.mallGroup == mallGroup) {
                tids.add(row.id);
            }
        }
        return tids;
    }
}
