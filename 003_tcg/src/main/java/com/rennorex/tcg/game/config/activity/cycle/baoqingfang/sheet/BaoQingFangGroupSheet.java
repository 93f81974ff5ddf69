/*
 * Groups summon rows into one random-pick list per group id as rows are created, prepares every
 * list once loading ends, and then draws a row from a chosen group. Rows must all be added before
 * setup runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class BaoQingFangGroupSheet extends ESheet<BaoQingFangGroupRow> {

    @Override
    public String getSheetName() {
        return "宝青坊召唤分组";
    }

    @Override
    protected BaoQingFangGroupRow buildRow() {
        return new BaoQingFangGroupRow();
    }

    private Map<Integer, RWList<BaoQingFangGroupRow>> groupMap = new HashMap<>();

    /**
     * Adds each new row to its group's list, creating the list the first time that group id
     * appears.
     */
    @Override
    protected void onRowCreated(BaoQingFangGroupRow row) {
        RWList<BaoQingFangGroupRow> rwl = groupMap.get(row.group);
        if (rwl == null) {
            rwl = new RWList<>();
            groupMap.put(row.group, rwl);
        }
        rwl.add(row);
    }

    /**
     * Calls setup on every group list once all rows exist, so randomItem draws from lists that are
     * already prepared.
     */
    @Override
    protected void onLoaded() {
        groupMap.values().forEach(l -> l.setup());
    }

    /**
     * Returns null for a group id with no rows; otherwise returns whatever rwl.get() yields for
     * that group.
     */
    public BaoQingFangGroupRow randomItem(int groupId) {
        RWList<BaoQingFangGroupRow> rwl = groupMap.get(groupId);
        if (rwl == null) {
            return null;
        }
        return rwl.get();
    }

}
