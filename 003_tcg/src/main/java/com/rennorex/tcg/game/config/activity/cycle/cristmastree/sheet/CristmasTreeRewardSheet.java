/*
 * Groups Christmas tree reward rows by gift level once loading finishes, and draws a row from a
 * level's group on request.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class CristmasTreeRewardSheet extends ESheet<CristmasTreeRewardRow> {

    /**
     * Maps each level to that level's rows; it is filled only in onLoaded, so it is null before
     * the first load.
     */
    public Map<Integer, RWList<CristmasTreeRewardRow>> groupMap;

    @Override
    public String getSheetName() {
        return "圣诞树奖励";
    }

    @Override
    protected CristmasTreeRewardRow buildRow() {
        return new CristmasTreeRewardRow();
    }

    @Override
    protected void onLoaded() {
        // A fresh map on each load keeps rows from an earlier load out; for example, rows at
        // levels 1, 1 and 2 give {1: [a, b], 2: [c]}.
        this.groupMap = new HashMap<>();
        for (CristmasTreeRewardRow row : this.getList()) {
            RWList<CristmasTreeRewardRow> rwList = this.groupMap.get(row.level);
            if (rwList == null) {
                rwList = new RWList<>();
                this.groupMap.put(row.level, rwList);
            }
            rwList.add(row);
        }
        // setup runs on each group only after all of its rows are added.
        this.groupMap.values().forEach(RWList::setup);
    }

    public CristmasTreeRewardRow random(int level) {
        RWList<CristmasTreeRewardRow> rwList = this.groupMap.get(level);
        // A level with no rows yields null.
        if (rwList == null) {
            return null;
        }
        return rwList.get();
    }
}
