/*
 * Names the prize worksheet and keeps the prizes of each group in an RWList, which
 * TreasureHuntItemsRow.decode fills.
 */
package com.rennorex.tcg.game.config.res.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntItemsRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "寻宝奖品表")
public class TreasureHuntItemsSheet extends ESheet<TreasureHuntItemsRow>{
    @Override
    public String getSheetName() {
        return "寻宝奖品";
    }

    public Map<Integer, RWList<TreasureHuntItemsRow>> groupMap = new HashMap<>();

    @Override
    protected TreasureHuntItemsRow buildRow() {
        return new TreasureHuntItemsRow();
    }

    public TreasureHuntItemsRow random(int groupId) {
        RWList<TreasureHuntItemsRow> rwl = groupMap.get(groupId);
        // A group id with no prizes gives null rather than throwing.
        if (rwl == null) {
            return null;
        }
        return rwl.get();
    }

    @Override
    protected void onLoaded() {
        // Calls setup on every group's RWList; random draws from these same lists.
        groupMap.values().forEach(l -> l.setup());
    }
}
