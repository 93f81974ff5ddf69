/*
 * Box sheet for the seven-day activity that only supplies its sheet name and a new SevenDayBoxRow
 * from each buildRow call.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayBoxRow;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "七日历练奖励表")
public class SevenDayBoxSheet extends ESheet<SevenDayBoxRow> {

    @Override
    public String getSheetName() {
        return "七日历练宝箱";
    }

    @Override
    protected SevenDayBoxRow buildRow() {
        return new SevenDayBoxRow();
    }
}
