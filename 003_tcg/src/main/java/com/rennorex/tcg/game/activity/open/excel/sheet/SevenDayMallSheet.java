/*
 * Shop sheet for the seven-day activity that only supplies its sheet name and a new
 * SevenDayMallRow from each buildRow call.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayMallRow;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "七日历练商店表")
public class SevenDayMallSheet extends ESheet<SevenDayMallRow> {

    @Override
    public String getSheetName() {
        return "七日历练商店";
    }

    @Override
    protected SevenDayMallRow buildRow() {
        return new SevenDayMallRow();
    }
}
