/*
 * Config sheet of national-day login rows, looked up by group and sign-in day.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayLoginRow;

public class NationalDayLoginSheet extends ESheet<NationalDayLoginRow> {

    @Override
    public String getSheetName() {
        return "国庆狂欢登陆好礼";
    }

    @Override
    protected NationalDayLoginRow buildRow() {
        return new NationalDayLoginRow();
    }

    /**
     * Linear scan that returns the first row matching both group and day, or null when that day
     * has no row, such as a day beyond the table.
     */
    public NationalDayLoginRow getLoginRowByDay(int groupId, int day) {
        for(var row : getList()){
            if(row.groupId == groupId && row.day == day){
                return row;
            }
        }
        return null;
    }
}
