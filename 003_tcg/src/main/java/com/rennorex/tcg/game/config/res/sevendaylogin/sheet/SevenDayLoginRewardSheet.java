/*
 * Ties SevenDayLoginRewardRow to its sheet by name; buildRow returns a new empty row on every call
 * and never reuses one.
 */
package com.rennorex.tcg.game.config.res.sevendaylogin.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.sevendaylogin.row.SevenDayLoginRewardRow;

@ApiClass(note = "七日登录奖励表")
public class SevenDayLoginRewardSheet extends ESheet<SevenDayLoginRewardRow> {
    @Override
    public String getSheetName() {
        return "七日登录奖励";
    }

    @Override
    protected SevenDayLoginRewardRow buildRow() {
        return new SevenDayLoginRewardRow();
    }
}
