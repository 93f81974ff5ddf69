/*
 * Seven-day task sheet that names its sheet, builds empty rows, and lists the task ids whose day
 * is at most a given day.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayTaskRow;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "七日历练任务表")
public class SevenDayTaskSheet extends ESheet<SevenDayTaskRow> {

    @Override
    public String getSheetName() {
        return "七日历练任务";
    }

    @Override
    protected SevenDayTaskRow buildRow() {
        return new SevenDayTaskRow();
    }

    public List<Integer> getTaskIdsByDay(int day) {
        List<Integer> taskIds = new ArrayList<>();

        for(SevenDayTaskRow row : list) {
            // The filter is cumulative rather than exact. For day 3 it returns ids with day 1, 2
            // or 3, as well as any with day 0 or below.
            if(row.day <= day)
                taskIds.add(row.id);
        }

        return taskIds;
    }
}
