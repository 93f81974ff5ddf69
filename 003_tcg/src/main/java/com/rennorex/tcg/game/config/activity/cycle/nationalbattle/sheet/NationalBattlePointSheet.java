/*
 * Config sheet of point-reward rows grouped by pointGroupId. After loading, onLoaded gathers each
 * group's point values and stores the largest in pointMax, which getMaxPoint then reads.
 * getRowByGroup separately filters rows by group in sheet order.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattlePointRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationalBattlePointSheet extends ESheet<NationalBattlePointRow> {

    @Override
    public String getSheetName() {
        return "国庆大作战积分奖励";
    }

    @Override
    protected NationalBattlePointRow buildRow() {
        return new NationalBattlePointRow();
    }

    /**
     * Returns a new list on each call, in sheet order; an unknown group gives an empty list.
     */
    public List<NationalBattlePointRow> getRowByGroup(int groupId){
        var result = new ArrayList<NationalBattlePointRow>();
        for(var row : getList()){
            if(row.pointGroupId == groupId){
                result.add(row);
            }
        }
        return result;
    }

    /**
     * Filled only by onLoaded, so it stays empty until the sheet has loaded.
     */
    @ApiField(note = "每一组奖励的积分上限")
    private Map<Integer, Long> pointMax = new HashMap<>();

    @Override
    protected void onLoaded() {
        var groupMap = new HashMap<Integer, List<Long>>();
        for(var row : getList()){
            var list = groupMap.computeIfAbsent(row.pointGroupId, k -> new ArrayList<>());
            list.add(row.point);
        }

        for(var groupId : groupMap.keySet()){
            var list = groupMap.get(groupId);
            if(list.isEmpty()) continue;
            // Example: a group whose rows have points 100, 300 and 200 stores 300.
            long max = Collections.max(list);
            pointMax.put(groupId, max);
        }
    }

    /**
     * A group with no rows gives 0 rather than null.
     */
    public long getMaxPoint(int groupId){
        Long max = pointMax.get(groupId);
        if(max == null) return 0;
        return max;
    }
}
