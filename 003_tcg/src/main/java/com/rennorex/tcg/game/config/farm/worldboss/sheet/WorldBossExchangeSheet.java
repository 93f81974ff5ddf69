/*
 * Sheet 世界BOSS兑换 of exchange items; getTidByGroup collects the ids of the one exchange group that
 * a WorldBossBaseRow names.
 */
package com.rennorex.tcg.game.config.farm.worldboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossExchangeRow;

import java.util.ArrayList;
import java.util.List;

public class WorldBossExchangeSheet extends ESheet<WorldBossExchangeRow> {

    @Override
    public String getSheetName() {
        return "世界BOSS兑换";
    }

    @Override
    protected WorldBossExchangeRow buildRow() {
        return new WorldBossExchangeRow();
    }

    /**
     * Ids of the group's rows in sheet order.
     */
    public List<Integer> getTidByGroup(int exchangeGroup) {
        // A new list is built on each call and is empty for a group with no rows, so changing it
        // does not touch the sheet.
        List<Integer> tids = new ArrayList<>();
        for (WorldBossExchangeRow row : getList()) {
            if (row.exchangeGroup == exchangeGroup) {
                tids.add(row.id);
            }
        }
        return tids;
    }
}
