/*
 * Holds the login reward rows of one workbook tab. Rows are looked up by the pair of group id and
 * day number, so each group carries its own per-day sequence.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalLoginRow;

public class SumHoliCarnivalLoginSheet extends ESheet<SumHoliCarnivalLoginRow> {

    @Override
    public String getSheetName() {
        return "暑期狂欢登陆好礼";
    }

    @Override
    protected SumHoliCarnivalLoginRow buildRow() {
        return new SumHoliCarnivalLoginRow();
    }
    /**
     * Linear scan returning the first row matching both groupId and day, or null when none does.
     * If two rows share the same pair, only the first is ever returned.
     */
    public SumHoliCarnivalLoginRow getLoginRowByDay(int groupId,int day){
        for (SumHoliCarnivalLoginRow row : getList()) {
            if (row.groupId == groupId && row.day == day){
                return row;
            }
        }
        return null;
    }
}
