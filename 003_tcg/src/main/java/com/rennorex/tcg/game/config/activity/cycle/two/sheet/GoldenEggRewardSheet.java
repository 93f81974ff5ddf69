/*
 * Loads the golden-egg reward sheet, then on load groups its rows by group into RWList instances
 * so that randomReward can draw one row's reward from a group. onLoaded must have run before
 * randomReward, since groupMap is only created there.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "砸金蛋奖励")
public class GoldenEggRewardSheet extends ESheet<GoldenEggRewardRow> {
    @ApiField(note = "奖励分组")
    private Map<Integer, RWList<GoldenEggRewardRow>> groupMap;
    @Override
    public String getSheetName() {
        return "砸金蛋奖励";
    }

    @Override
    protected GoldenEggRewardRow buildRow() {
        return new GoldenEggRewardRow();
    }

    @Override
    protected void onLoaded() {
        // Base loading runs first so getList holds the rows before they are grouped.
        super.onLoaded();
        // A new map on every load, so a reload replaces the old groups instead of adding to them.
        groupMap = new HashMap<>();
        for (GoldenEggRewardRow row : getList()) {
            RWList<GoldenEggRewardRow> rwList = groupMap.get(row.group);
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.group, rwList);
            }
            rwList.add(row);
        }
        // setup is called on each list only after every row has been added, so each list is set up
        // with its complete set of rows.
        groupMap.values().forEach(RWList::setup);
    }

    /**
     * Returns null both when the group has no rows and when get() yields no row, so callers cannot
     * tell those two cases apart.
     */
    public MixRes randomReward(int group) {
        RWList<GoldenEggRewardRow> rwList = groupMap.get(group);
        if (rwList == null) {
            return null;
        }
        GoldenEggRewardRow row = rwList.get();
        if (row == null) {
            return null;
        }
        return row.reward;
    }
}
