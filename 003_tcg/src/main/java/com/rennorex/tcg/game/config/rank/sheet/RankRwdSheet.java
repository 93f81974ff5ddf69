/*
 * Sheet of rank reward rows with a lookup by rank type and rank number.
 */
package com.rennorex.tcg.game.config.rank.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.rank.row.RankRwdRow;

@ApiClass(note = "通用排行榜奖励")
public class RankRwdSheet extends ESheet<RankRwdRow>
{
    @Override
    public String getSheetName()
    {
        return "通用排行榜奖励";
    }

    @Override
    protected RankRwdRow buildRow()
    {
        return new RankRwdRow();
    }

    /**
     * Returns copy() of the reward from the first row in list order whose type matches and whose
     * inclusive range holds rankNo, or null; e.g. type 2 rows 1-1 and 2-5 give the second row for
     * rankNo 4.
     */
    public MixRes getReward(int type, int rankNo)
    {
        for (RankRwdRow row : getList()) {
            if (type == row.type) {
                if (rankNo >= row.begin && rankNo <= row.end) {
                    return row.reward.copy();
                }
            }
        }
        return null;
    }
}
