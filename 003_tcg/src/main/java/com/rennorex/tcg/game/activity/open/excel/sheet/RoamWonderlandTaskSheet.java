/*
 * Task sheet for the wonderland-roaming activity that names its sheet, builds empty rows, and
 * filters task ids by day, treating day 0 as shared by all days.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.RoamWonderlandTaskRow;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "云游仙境任务表")
public class RoamWonderlandTaskSheet extends ESheet<RoamWonderlandTaskRow> {

    @Override
    public String getSheetName() {
        return "云游仙境任务";
    }

    @Override
    protected RoamWonderlandTaskRow buildRow() {
        return new RoamWonderlandTaskRow();
    }

    /**
     * Only ids are collected, in row-list order. For day 4 the result holds rows marked 4 plus
     * rows marked 0. A sheet with no such rows yields an empty list.
     */
    public List<Integer> getRowByDay(int day) {
        List<Integer> result = new ArrayList<>();
        for(RoamWonderlandTaskRow row : list) {
            // rows with day 0 belong to every day
            if(row.day != day && row.day != 0)
                continue;

            result.add(row.id);
        }

        return result;
    }
}
