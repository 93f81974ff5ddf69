/*
 * Loads point-reward rows and answers two queries: the rows of one point group, in sheet order,
 * and the highest point value configured for a group. The per-group maximum is computed in
 * onLoaded from the loaded list and kept in pointMax, so getMaxPoint reflects the rows present
 * when onLoaded ran.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattlePointRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SumHoliBattlePointSheet extends ESheet<SumHoliBattlePointRow> {

    @Override
    public String getSheetName() {
        return "暑期大作战积分奖励";
    }

    @Override
    protected SumHoliBattlePointRow buildRow() {
        return new SumHoliBattlePointRow();
    }

    /**
     * Scans every row on each call and returns a new list, which is empty when no row has this
     * group id.
     */
    public List<SumHoliBattlePointRow> getRowByGroup(int groupId) {
        List<SumHoliBattlePointRow> result = new ArrayList<>();
        for (SumHoliBattlePointRow r: getList()) {
            if (r.pointGroupId == groupId) {
                result.add(r);
            }
        }
        return result;
    }

    @ApiField(note = "每一组奖励的积分上限")
    private Map<Integer, Long> pointMax = new HashMap<>();

    @Override
    protected void onLoaded() {
        // Collects point values per group id. For example, rows (group 1, 100), (group 1, 300) and
        // (group 2, 50) give {1:[100,300], 2:[50]}, so pointMax becomes {1:300, 2:50}.
        Map<Integer, List<Long>> groupMap = new HashMap<>();
        for (SumHoliBattlePointRow r: getList()) {
            groupMap.computeIfAbsent(r.pointGroupId, k -> new ArrayList<>()).add(r.point);
        }
        for (int groupId: groupMap.keySet()) {
            List<Long> list = groupMap.get(groupId);
            if (list.isEmpty()) {
                continue;
            }
            long max = Collections.max(list);
            pointMax.put(groupId, max);
        }
    }

    public long getMaxPoint(int groupId) {
        Long max = pointMax.get(groupId);
        // A group with no rows has no entry in pointMax, so it reports 0 rather than null.
        if (max == null) {
            return 0;
        }
        return max;
    }
}
