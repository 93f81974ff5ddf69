/*
 * Ties SevenDayLoginTwoRewardRow to the sheet named by getSheetName; buildRow returns a new empty
 * row on each call.
 */
package com.rennorex.tcg.game.config.res.sevendayloginTwo.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.sevendayloginTwo.row.SevenDayLoginTwoRewardRow;

@ApiClass(note = "狂欢七天乐奖励")
public class SevenDayLoginTwoRewardSheet extends ESheet<SevenDayLoginTwoRewardRow> {

    @Override
    public String getSheetName() {
        return "狂欢七天乐奖励";
    }

    @Override
    protected SevenDayLoginTwoRewardRow buildRow() {
        return new SevenDayLoginTwoRewardRow();
    }
}
