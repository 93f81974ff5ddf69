/*
 * Indexes change rows by their start statue and picks a target statue by weight. onLoaded groups
 * the inherited list into one RWList per initStatueId, and randomStatue then looks up that list
 * and draws from it.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.birthchart.call.row.BirthChartCallChangeRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "命格雕像变更")
public class BirthChartCallChangeSheet extends ESheet<BirthChartCallChangeRow> {

    @Override
    public String getSheetName() {
        return "命格雕像变更";
    }

    @Override
    protected BirthChartCallChangeRow buildRow() {
        return new BirthChartCallChangeRow();
    }

    /**
     * Null until onLoaded runs, so calling randomStatue earlier throws NullPointerException.
     */
    private Map<Integer, RWList<BirthChartCallChangeRow>> groupMap;

    @Override
    protected void onLoaded() {
        groupMap = new HashMap<>();

        for (BirthChartCallChangeRow row : list) {
            RWList<BirthChartCallChangeRow> rwList = groupMap.get(row.initStatueId);
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.initStatueId, rwList);
            }

            rwList.add(row);
        }

        // setup runs once per list, and only after every row is added, so each list sees its full
        // set of rows.
        groupMap.values().forEach(RWList::setup);
    }

    public BirthChartCallChangeRow randomStatue(int initStatueId) {
        RWList<BirthChartCallChangeRow> rwList = groupMap.get(initStatueId);
        // A start statue with no rows gives null.
        if (rwList == null) {
            return null;
        }

        return rwList.get();
    }
}
