/*
 * Holds rank reward rows and finds the row whose inclusive rank range covers a given rank.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.row.CrossPvpRankRewardRow;

@ApiClass(note = "跨服演武场排行榜奖励")
public class CrossPvpRankRewardSheet extends ESheet<CrossPvpRankRewardRow>
{
    @Override
    public String getSheetName()
    {
        return "跨服演武场排行榜奖励";
    }

    @Override
    protected CrossPvpRankRewardRow buildRow()
    {
        return new CrossPvpRankRewardRow();
    }

    /**
     * Scans getList in order and returns the first row with rankBeg <= rank <= rankEnd, so
     * overlapping ranges resolve to the earlier row; e.g. rows 1-3 and 4-10 give the second row
     * for rank 5, and a rank outside every range gives null.
     */
    public CrossPvpRankRewardRow getOneRow(int rank)
    {
        for (CrossPvpRankRewardRow cr : getList()) {
            if (cr.rankBeg <= rank && rank <= cr.rankEnd) {
                return cr;
            }
        }
        return null;
    }
}
