/*
 * Loads the 勤学笔记 task sheet and returns task IDs filtered by group, or by group and type together.
 * Both lookups scan all rows on every call and return a new list in sheet order.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNoteTaskRow;

import java.util.ArrayList;
import java.util.List;

public class DiligentNoteTaskSheet extends ESheet<DiligentNoteTaskRow> {
    @Override
    public String getSheetName() {
        return "勤学笔记活动任务类型";
    }

    @Override
    protected DiligentNoteTaskRow buildRow() {
        return new DiligentNoteTaskRow();
    }

    /**
     * 任务分组
     */
    public List<Integer> getTaskIds(int taskGroupId) {
        List<Integer> taskIds = new ArrayList<>();
        for (DiligentNoteTaskRow row : getList()) {
            if (row.taskGroupId == taskGroupId) {
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }
    /**
     * 任务分组 + 类型
     */
    public List<Integer> getTaskIds(int taskGroupId, byte type) {
        List<Integer> taskIds = new ArrayList<>();
        for (DiligentNoteTaskRow row : getList()) {
            if (row.taskGroupId == taskGroupId && row.type == type) {
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }
}
