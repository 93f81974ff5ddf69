/*
 * Loads the dream boss extra reward pool and splits its rows by group so that one row can be drawn
 * per group. onLoaded first fills groupMap from the full row list. It then calls setup on each
 * group list, and random reads from those lists afterwards.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBuyRwdRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "梦境BOSS追加奖励池")
public class DreamBossBuyRwdSheet extends ESheet<DreamBossBuyRwdRow> {
    public String getSheetName() {
        return "梦境BOSS追加奖励池";
    }

    @Override
    protected DreamBossBuyRwdRow buildRow() {
        return new DreamBossBuyRwdRow();
    }

    /**
     * Built again on each onLoaded call and null until the first one, so random must not run
     * before loading.
     */
    private Map<Integer, RWList<DreamBossBuyRwdRow>> groupMap;

    @Override
    protected void onLoaded() {
        super.onLoaded();

        // Rows that share a group value go into one list, in the same order as getList.
        groupMap = new HashMap<>();
        for (DreamBossBuyRwdRow row : getList()) {
            RWList<DreamBossBuyRwdRow> rwList = groupMap.get(row.group);
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.group, rwList);
            }
            rwList.add(row);
        }

        // Each list gets setup only after all of its rows have been added.
        for (RWList<DreamBossBuyRwdRow> rwList : groupMap.values()) {
            rwList.setup();
        }
    }

    /**
     * Returns null for a group with no rows, otherwise whatever rwList.get() yields.
     */
    public DreamBossBuyRwdRow random(int group) {
        RWList<DreamBossBuyRwdRow> rwList = groupMap.get(group);
        if (rwList == null) {
            return null;
        }
        return rwList.get();
    }
}
