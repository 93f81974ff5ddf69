/*
 * Reads one entry of a damage reward pool: its group, a reward and a draw weight. It implements
 * RWItem so WorldBossDamageRewardSheet can build one weighted RWList per group.
 */
package com.rennorex.tcg.game.config.farm.worldboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "世界BOSS伤害奖励")
public class WorldBossDamageRewardRow extends ERow implements RWItem {

    @ApiField(note = "分组")
    public int group;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "权重")
    public double weight;
    public MixRes reward;

    /**
     * Written through setWeightPos and read back through getWeightPos; the row itself never
     * computes it.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.group = xrw.getInteger("分组", 0);
        this.rewardStr = xrw.getString("奖励");
        // A blank weight becomes 1.0 rather than 0, so the row can still be drawn.
        this.weight = xrw.getDouble("权重", 1.0);
    }

    @Override
    public void decode() {
        // reward stays null until decode runs after parse.
        this.reward = new MixRes(rewardStr);
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public double getWeightPos() {
        return weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        this.weightPos = value;
    }
}
