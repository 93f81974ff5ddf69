/*
 * Loads the dream boss kill reward pool and indexes its rows by group. onLoaded builds groupMap
 * from getList and then runs setup on each group's list once all rows are in. random draws from a
 * loaded group's list.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossKillRwdRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "梦境BOSS击杀奖励池")
public class DreamBossKillRwdSheet extends ESheet<DreamBossKillRwdRow> {
    public String getSheetName() {
        return "梦境BOSS击杀奖励池";
    }

    @Override
    protected DreamBossKillRwdRow buildRow() {
        return new DreamBossKillRwdRow();
    }

    /**
     * Holds no entries until onLoaded runs, and is swapped for a new map on each load.
     */
    private Map<Integer, RWList<DreamBossKillRwdRow>> groupMap;

    @Override
    protected void onLoaded() {
        super.onLoaded();

        groupMap = new HashMap<>();
        // The first row seen for a group creates that group's list, and later rows of the same
        // group are appended to it.
        for (DreamBossKillRwdRow row : getList()) {
            RWList<DreamBossKillRwdRow> rwList = groupMap.get(row.group);
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.group, rwList);
            }
            rwList.add(row);
        }

        // setup runs once per group, after that group's list is complete.
        for (RWList<DreamBossKillRwdRow> rwList : groupMap.values()) {
            rwList.setup();
        }
    }

    /**
     * An unknown group gives null, so callers must handle a missing reward.
     */
    public DreamBossKillRwdRow random(int group) {
        RWList<DreamBossKillRwdRow> rwList = groupMap.get(group);
        if (rwList == null) {
            return null;
        }
        return rwList.get();
    }
}
