/*
 * Declares the cross-server ladder workbook by naming its .xlsx file and holding two sheet
 * objects, refresh and reward, which getSheets returns together.
 */
package com.rennorex.tcg.game.config.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "跨服天梯")
public class CrossLadderExcel extends EExcel {

    @Override
    public String getFileName() {
        return "跨服天梯.xlsx";
    }

    public CrossLadderRefreshSheet refresh = new CrossLadderRefreshSheet();
    public CrossLadderRankRewardSheet reward = new CrossLadderRankRewardSheet();

    @Override
    public ESheet[] getSheets() {
        // The array is rebuilt on each call but always holds the same two field instances, refresh
        // first.
        return new ESheet[]{refresh, reward};
    }

}
