/*
 * Holds one weighted reward row of the golden-egg activity. parse reads the ID, reward text, group
 * and weight, and decode builds reward from that text. The RWItem methods give weighted-random
 * code the weight and a stored weightPos.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "砸金蛋奖励")
public class GoldenEggRewardRow extends ERow implements RWItem {

    //奖励id
    @ApiField(note = "奖励id")
    public int tid;

    //奖励
    @ApiField(note = "奖励")
    private String rewardStr;

    //分组
    @ApiField(note = "分组")
    public int group;

    //权重
    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "奖励")
    public MixRes reward;

    /**
     * Set only through setWeightPos. This class never computes it, so it reads 0 until a caller
     * sets it.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        // tid repeats the ID column that id also reads.
        tid = xr.getInteger("ID", 0);
        rewardStr = xr.getString("奖励");
        group = xr.getInteger("分组", 0);
        weight = xr.getDouble("权重", 0D);
    }

    @Override
    public void decode() {
        // reward stays null until decode runs after parse, because parse fills rewardStr.
        reward = new MixRes(rewardStr);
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
        weightPos = value;
    }
}
