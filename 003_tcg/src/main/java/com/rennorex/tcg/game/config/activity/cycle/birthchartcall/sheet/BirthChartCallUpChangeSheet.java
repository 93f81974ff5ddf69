/*
 * Loads the rows of one config sheet and, after loading, sorts them into one RWList per distinct
 * initStatueId.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthChartCallUpChangeRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "兽魂祈祷UP雕像变更")
public class BirthChartCallUpChangeSheet extends ESheet<BirthChartCallUpChangeRow> {
    /**
     * Keyed by initStatueId. It is null until the first onLoaded call, and each load replaces it
     * with a new map, so it holds only the latest load.
     */
    private Map<Integer, RWList<BirthChartCallUpChangeRow>> groupMap;

    @Override
    public String getSheetName() {
        return "兽魂祈祷UP雕像变更";
    }

    @Override
    protected BirthChartCallUpChangeRow buildRow() {
        return new BirthChartCallUpChangeRow();
    }

    @Override
    protected void onLoaded() {
        //把数据按照组来分配
        groupMap = new HashMap<>();
        // setup runs only after this loop ends, so each list is set up with every row of its group
        // and not with part of it.
        for (BirthChartCallUpChangeRow row : getList()) {
            RWList<BirthChartCallUpChangeRow> rwList = groupMap.get(row.initStatueId);
            // The first row seen for an id creates that id's list. Later rows with the same id are
            // added to it in sheet order.
            if (rwList == null) {
                rwList = new RWList<>();
                groupMap.put(row.initStatueId, rwList);
            }
            rwList.add(row);
        }
        //设置权重
        groupMap.values().forEach(RWList::setup);
    }

}
