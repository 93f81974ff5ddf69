/*
 * Config sheet of national-battle task rows, with two filters that collect task IDs by task group,
 * one of them also narrowed by type. Both walk the full row list and return a new list in sheet
 * order, empty when nothing matches.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattleTaskRow;

import java.util.ArrayList;
import java.util.List;

public class NationalBattleTaskSheet extends ESheet<NationalBattleTaskRow> {

    @Override
    public String getSheetName() {
        return "国庆大作战任务类型";
    }

    @Override
    protected NationalBattleTaskRow buildRow() {
        return new NationalBattleTaskRow();
    }

    public List<Integer> getTaskIds(int taskGroupId) {
        var taskIds = new ArrayList<Integer>();
        for(var row : getList()){
            if(row.taskGroupId == taskGroupId){
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }

    /**
     * Same as the one-argument form, but a row must also match type; a group whose rows all have
     * another type gives an empty list.
     */
    public List<Integer> getTaskIds(int taskGroupId, byte type) {
        var taskIds = new ArrayList<Integer>();
        for(var row : getList()){
            if(row.taskGroupId == taskGroupId && row.type == type){
                taskIds.add(row.taskId);
            }
        }
        return taskIds;
    }
}
