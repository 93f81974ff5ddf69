/*
 * Binds the rank-reward sheet to CrossLadderRankRewardRow and finds the reward row whose inclusive
 * rank range covers a given rank.
 */
package com.rennorex.tcg.game.config.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "天梯争霸排名奖励")
public class CrossLadderRankRewardSheet extends ESheet<CrossLadderRankRewardRow> {

    @Override
    public String getSheetName() {
        return "天梯争霸排名奖励";
    }

    @Override
    protected CrossLadderRankRewardRow buildRow() {
        return new CrossLadderRankRewardRow();
    }

    /**
     * 获取排名奖励记录
     */
    public CrossLadderRankRewardRow getOneRow(int rank) {
        // Scans rows in list order and returns the first match, so with overlapping ranges the
        // earlier row wins; a rank outside every range, or an empty sheet, gives null. Example:
        // rows 1-3 and 4-10, rank 5 returns the 4-10 row.
        for (CrossLadderRankRewardRow cr : this.getList()) {
            if (cr.rankBeg <= rank && rank <= cr.rankEnd) {
                return cr;
            }
        }
        return null;
    }

}
