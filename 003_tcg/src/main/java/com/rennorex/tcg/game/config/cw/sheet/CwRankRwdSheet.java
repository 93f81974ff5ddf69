/*
 * Loads the rank reward sheet and finds the reward for a ranking type and a position within that
 * ranking.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwRankRwdRow;

@ApiClass(note = "国战排行榜奖励")
public class CwRankRwdSheet extends ESheet<CwRankRwdRow> {

    @Override
    public String getSheetName() {
        return "国战排行榜奖励";
    }

    @Override
    protected CwRankRwdRow buildRow() {
        return new CwRankRwdRow();
    }

    /**
     * 查询奖励
     */
    public MixRes findRwd(int type, int rank) {
        // The first row in list order whose type matches and whose range rankBeg..rankEnd,
        // inclusive at both ends, holds rank wins. A row spanning 4..10 matches both rank 4 and
        // rank 10. If nothing matches, the method returns null, and callers must handle that case.
        for (CwRankRwdRow row : getList()) {
            if (row.type == type) {
                if (rank >= row.rankBeg && rank <= row.rankEnd) {
                    return row.reward.copy();
                }
            }
        }
        return null;
    }

}
