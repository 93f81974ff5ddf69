/*
 * Holds one cross-ladder rank-reward entry: an inclusive rank range and its reward string, read by
 * column title after the base parse has run.
 */
package com.rennorex.tcg.game.config.cross;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossLadderRankRewardRow extends ERow {

    @ApiField(note = "名次开始")
    public int rankBeg;
    @ApiField(note = "名次结束")
    public int rankEnd;
    @ApiField(note = "奖励")
    public String reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Overwrites the id set by the base parse with the ID column, with -1 passed as its
        // fallback.
        this.id = xrw.getInteger("ID", -1);
        this.rankBeg = xrw.getInteger("名次开始", 1);
        this.rankEnd = xrw.getInteger("名次结束", 1);
        this.reward = xrw.getString("奖励", "");
    }

}
