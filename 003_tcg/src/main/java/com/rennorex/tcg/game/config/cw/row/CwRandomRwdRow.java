/*
 * Holds one random-reward entry: a reward string, which decode turns into a MixRes, and the weight
 * it carries when rewards are drawn.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战随机奖励")
public class CwRandomRwdRow extends ERow {

    @ApiField(note = "奖励ID")
    public int tid;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "权重")
    public double weight;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both read the reward ID column.
        this.id = xr.getInteger("奖励ID", 0);
        this.tid = xr.getInteger("奖励ID", 0);
        this.rewardStr = xr.getString("奖励");
        this.weight = xr.getDouble("权重", 0d);
    }

    @Override
    public void decode() {
        this.reward = new MixRes(rewardStr);
    }

}
