/*
 * One entry of the Christmas tree reward pool: parse reads level, reward text and weight, decode
 * turns the text into a MixRes, and the RWItem methods let an RWList read the weight and keep a
 * position for the row.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

public class CristmasTreeRewardRow extends ERow implements RWItem {

    @ApiField(note = "礼包等级")
    public int level;

    @ApiField(note = "奖励")
    private String rewardStr;

    private double weight;

    private double weightPos;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.level = xr.getInteger("礼包等级", 1);
        this.rewardStr = xr.getString("奖励");
        // A missing weight cell gives 0.0.
        this.weight = xr.getDouble("权重", 0.0);
    }

    @Override
    public void decode() {
        // A blank reward cell leaves reward null, so callers must check it before granting.
        if (StringUtils.isNotBlank(this.rewardStr)) {
            this.reward = new MixRes(this.rewardStr);
        }
    }

    @Override
    public double getWeight() {
        return this.weight;
    }

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    /**
     * weightPos changes only through this setter, which nothing in this class calls.
     */
    @Override
    public void setWeightPos(double value) {
        this.weightPos = value;
    }
}
