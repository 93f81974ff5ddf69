/*
 * Loads the 勤学笔记 point thresholds. It answers two questions: which thresholds belong to a group,
 * and what the highest point value in each group is. The maximum per group is computed once in
 * onLoaded and cached in pointMax, so getMaxPoint is a map lookup while getRowByGroup rescans all
 * rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNotePointRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiligentNotePointSheet extends ESheet<DiligentNotePointRow> {
    @Override
    public String getSheetName() {
        return "勤学笔记活动积分奖励";
    }

    @Override
    protected DiligentNotePointRow buildRow() {
        return new DiligentNotePointRow();
    }

    /**
     * Returns the group's rows in sheet order. An unknown group gives an empty list.
     */
    public List<DiligentNotePointRow> getRowByGroup(int groupId) {
        List<DiligentNotePointRow> result = new ArrayList<>();
        for (DiligentNotePointRow row : getList()) {
            if (row.pointGroupId == groupId) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * Filled only by onLoaded, keyed by pointGroupId.
     */
    @ApiField(note = "每一组奖励的积分上限")
    private Map<Integer, Long> pointMax = new HashMap<>();

    /**
     * Buckets each row's point value by group and stores the largest value per group. For example,
     * points 100, 300 and 200 in group 2 give pointMax[2] = 300.
     */
    @Override
    protected void onLoaded() {
        Map<Integer, List<Long>> groupMap = new HashMap<>();
        for (DiligentNotePointRow row : getList()) {
            var list = groupMap.computeIfAbsent(row.pointGroupId, k -> new ArrayList<>());
            list.add(row.point);
        }

        for (int groupId : groupMap.keySet()) {
            var list = groupMap.get(groupId);
            if (!list.isEmpty()) {
                long max = Collections.max(list);
                pointMax.put(groupId, max);
            }
        }
    }

    /**
     * 积分上限
     */
    public long getMaxPoint(int groupId) {
        // A group without rows returns 0 instead of null.
        Long max = pointMax.get(groupId);
        if (max == null) {
            return 0;
        }
        return max;
    }
}
