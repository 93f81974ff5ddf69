/*
 * Binds the battle-refresh sheet to CrossLadderRefreshRow and picks the refresh row whose
 * inclusive rank range contains a given rank.
 */
package com.rennorex.tcg.game.config.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "天梯争霸战斗刷新")
public class CrossLadderRefreshSheet extends ESheet<CrossLadderRefreshRow> {

    @Override
    public String getSheetName() {
        return "天梯争霸战斗刷新";
    }

    @Override
    protected CrossLadderRefreshRow buildRow() {
        return new CrossLadderRefreshRow();
    }

    /**
     * 获取刷新排名记录
     */
    public CrossLadderRefreshRow getOneRow(int rank) {
        // Returns the first row in list order that covers rank, for example rank 3 matches a 1-5
        // row; null when no range covers it, so callers must check.
        for (CrossLadderRefreshRow cr : this.getList()) {
            if (cr.rankBeg <= rank && rank <= cr.rankEnd) {
                return cr;
            }
        }
        return null;
    }

}
