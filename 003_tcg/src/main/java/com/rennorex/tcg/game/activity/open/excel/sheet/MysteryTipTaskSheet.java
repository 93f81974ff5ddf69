/*
 * Task sheet for the mystery-tip activity that names its sheet, builds empty rows, and answers
 * which task ids apply on a given day.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.MysteryTipTaskRow;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "锦囊之谜任务表")
public class MysteryTipTaskSheet extends ESheet<MysteryTipTaskRow> {

    @Override
    public String getSheetName() {
        return "锦囊之谜任务";
    }

    @Override
    protected MysteryTipTaskRow buildRow() {
        return new MysteryTipTaskRow();
    }

    /**
     * Ids come back in row-list order. For day 5 it keeps rows whose day is 5 or 0 and skips the
     * rest. Asking for day 0 returns only the day-0 rows.
     */
    public List<Integer> getRowByDay(int day) {
        List<Integer> result = new ArrayList<>();
        for(MysteryTipTaskRow row : list) {
            // rows with day 0 belong to every day
            if(row.day != day && row.day != 0)
                continue;

            result.add(row.id);
        }

        return result;
    }
}
