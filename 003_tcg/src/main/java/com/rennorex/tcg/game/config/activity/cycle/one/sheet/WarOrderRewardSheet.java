/*
 * Groups point rewards. onLoaded caches each group's largest point in pointMax for getMaxPoint,
 * and getRowByGroup filters the rows afresh on each call.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderRewardRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "战令积分奖励")
public class WarOrderRewardSheet extends ESheet<WarOrderRewardRow> {

    @Override
    public String getSheetName() {
        return "战令积分奖励";
    }

    @Override
    protected WarOrderRewardRow buildRow() {
        return new WarOrderRewardRow();
    }

    /**
     * Filled only by onLoaded and not cleared there, so until it runs every group reads 0.
     */
    @ApiField(note = "每一组奖励的积分上限")
    private Map<Integer, Long> pointMax = new HashMap<>();

    @Override
    protected void onLoaded() {
        // Collects all points of a group before taking the max. For example, group 2 with points
        // 50, 150 and 100 stores 150.
        Map<Integer, List<Long>> groupMap = new HashMap<>();
        for (WarOrderRewardRow row : this.getList()) {
            List<Long> list = groupMap.computeIfAbsent(row.group, k -> new ArrayList<>());
            list.add(row.point);
        }

        for (int groupId : groupMap.keySet()) {
            List<Long> list = groupMap.get(groupId);
            if (list.size() > 0) {
                long max = Collections.max(list);
                this.pointMax.put(groupId, max);
            }
        }
    }

    /**
     * Returns a new list per call in list order, and it is empty for an unknown group.
     */
    public List<WarOrderRewardRow> getRowByGroup(int group) {
        List<WarOrderRewardRow> result = new ArrayList<>();
        for (WarOrderRewardRow row : getList()) {
            if (row.group == group) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * A group missing from pointMax reads as 0 rather than null.
     */
    public long getMaxPoint(int group) {
        Long max = this.pointMax.get(group);
        if (max == null) {
            return 0;
        }
        return max;
    }
}
