/*
 * Loads turntable prize rows (转盘奖品), then on load buckets them by posGroup into RWList pools so
 * that random can draw one prize for a position group.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableItemRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class TurnableItemSheet extends ESheet<TurnableItemRow> {
    /**
     * Keyed by posGroup and rebuilt in full by onLoaded, so it reflects only the latest load.
     */
    public Map<Integer, RWList<TurnableItemRow>> groupMap = new HashMap<>();

    @Override
    public String getSheetName() {
        return "转盘奖品";
    }

    @Override
    protected TurnableItemRow buildRow() {
        return new TurnableItemRow();
    }

    @Override
    public void onLoaded() {
        // Clearing first stops a reload from appending rows to the lists of the previous load.
        groupMap.clear();
        for (TurnableItemRow reward : getList()) {
            groupMap.putIfAbsent(reward.posGroup, new RWList<>());
            groupMap.get(reward.posGroup).add(reward);
        }
        // setup runs only after every row has been added to its group's list.
        groupMap.values().forEach(RWList::setup);
    }

    public TurnableItemRow random(int posGroup) {
        RWList<TurnableItemRow> list = groupMap.get(posGroup);
        // An unknown group or an empty pool yields null, and no draw is made.
        if (list == null || CollectionUtils.isEmpty(list.list)) {
            return null;
        }
        return list.get();
    }
}
