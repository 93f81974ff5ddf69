/*
 * Looks up sign-in rows for a given day within the current calendar month.
 */
package com.rennorex.tcg.game.config.sign.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.sign.row.DailySignRow;

import java.util.Calendar;

@ApiClass(note = "每日签到")
public class DailySignSheet extends ESheet<DailySignRow> {
    @Override
    public String getSheetName() {
        return "每日签到";
    }

    @Override
    protected DailySignRow buildRow() {
        return new DailySignRow();
    }


    public DailySignRow getRowByDay(int day) {
        // Calendar.MONTH is zero-based: in March it yields 2, and adding 1 gives 3 to compare with
        // row.month.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (DailySignRow row : getList()) {
            if (row.month == month && row.day == day) {
                return row;
            }
        }
        // Returns null when the current month has no row for this day.
        return null;
    }

}
