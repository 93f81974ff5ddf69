/*
 * Holds one ranking-reward entry: the leaderboard type, an inclusive rank range and the reward,
 * which decode turns into a MixRes.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战排行榜奖励")
public class CwRankRwdRow extends ERow {

    @ApiField(note = "奖励ID")
    public int tid;
    @ApiField(note = "排行榜类型")
    public byte type;
    @ApiField(note = "排名起始")
    public int rankBeg;
    @ApiField(note = "排名结束")
    public int rankEnd;
    @ApiField(note = "奖励内容")
    public String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        // Calls the base parse first, as the cross-ladder rows do, then overwrites id. id passes
        // -1 as its fallback, while tid passes 0.
        super.parse(xrw);
        this.id = xrw.getInteger("奖励ID", -1);
        this.tid = xrw.getInteger("奖励ID", 0);
        this.type = xrw.getByte("排行榜类型", (byte) 0);
        this.rankBeg = xrw.getInteger("排名起始", 1);
        this.rankEnd = xrw.getInteger("排名结束", 1);
        this.rewardStr = xrw.getString("奖励内容");
    }

    @Override
    public void decode() {
        // Runs the base decode before building the reward from the string that parse stored.
        super.decode();
        this.reward = new MixRes(rewardStr);
    }

}
