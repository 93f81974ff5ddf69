/*
 * Task sheet for the merits record that supplies its sheet name and a fresh row per buildRow call,
 * and maps a day number to the task ids configured for it.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.MeritsRecordTaskRow;
import com.rennorex.tcg.game.config.ESheet;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "功劳簿任务表")
public class MeritsRecordTaskSheet extends ESheet<MeritsRecordTaskRow> {

    @Override
    public String getSheetName() {
        return "功劳簿任务";
    }

    @Override
    protected MeritsRecordTaskRow buildRow() {
        return new MeritsRecordTaskRow();
    }

    /**
     * Walks the inherited row list in order and collects ids, not rows. For day 2 it returns the
     * ids of rows with day 2 and rows with day 0. If nothing matches, the list is empty.
     */
    public List<Integer> getRowByDay(int day) {
        List<Integer> result = new ArrayList<>();
        for(MeritsRecordTaskRow row : list) {
            // rows with day 0 belong to every day
            if(row.day != day && row.day != 0)
                continue;

            result.add(row.id);
        }

        return result;
    }
}
