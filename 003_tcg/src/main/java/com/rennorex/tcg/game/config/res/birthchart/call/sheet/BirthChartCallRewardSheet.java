/*
 * Indexes reward rows by groupId and draws one by weight. onLoaded builds one RWList per group
 * from the inherited list, and randomReward picks from the list for the requested group, returning
 * null for a group with no rows.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "命格祈祷奖励")
public class BirthChartCallRewardSheet extends ESheet<BirthChartCallRewardRow> {

    @Override
    public String getSheetName() {
        return "命格祈祷奖励";
    }

    @Override
    protected BirthChartCallRewardRow buildRow() {
        return new BirthChartCallRewardRow();
    }

    /**
     * Assigned only in onLoaded, so calling randomReward before that throws NullPointerException.
     */
    private Map<Integer, RWList<BirthChartCallRewardRow>> groupMap;

    @Override
    protected void onLoaded() {
        groupMap = new HashMap<>();

        for (BirthChartCallRewardRow row : list) {
            RWList<BirthChartCallRewardRow> rwList = groupMap.get(row.groupId);
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.groupId, rwList);
            }

            rwList.add(row);
        }

        // setup runs only after the loop, once per list, so every list is complete when it is set
        // up.
        groupMap.values().forEach(RWList::setup);
    }

    public BirthChartCallRewardRow randomReward(int groupId) {
        RWList<BirthChartCallRewardRow> rwList = groupMap.get(groupId);
        if (rwList == null) {
            return null;
        }

        return rwList.get();
    }
}
