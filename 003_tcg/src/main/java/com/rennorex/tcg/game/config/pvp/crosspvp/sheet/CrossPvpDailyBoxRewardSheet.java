/*
 * Sheet definition for the daily box rewards: it names the sheet and builds one empty
 * CrossPvpDailyBoxRewardRow per row, with no grouping or lookup of its own.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpDailyBoxRewardRow;

@ApiClass(note = "跨服演武场每日宝箱")
public class CrossPvpDailyBoxRewardSheet extends ESheet<CrossPvpDailyBoxRewardRow>
{
    @Override
    public String getSheetName()
    {
        return "跨服演武场每日宝箱";
    }

    @Override
    protected CrossPvpDailyBoxRewardRow buildRow()
    {
        return new CrossPvpDailyBoxRewardRow();
    }
}
