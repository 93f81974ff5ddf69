/*
 * One weighted reward entry in a call group. parse reads the raw cells, and decode builds the
 * MixRes reward from the reward string. As an RWItem, it exposes its weight and stores a weight
 * position that a weighted random picker sets and reads.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 奖励
 */

public class TurkeyCallRow extends ERow implements RWItem {
    @ApiField(note = "道具ID")
    private String rewardStr;

    @ApiField(note = "权重")
    private double weight;

    @ApiField(note = "所属召唤组")
    public int callGroup;

    @ApiField(note = "是否公告")
    public boolean announce;

    public MixRes reward;

    /**
     * Never computed in this class. It is only written through setWeightPos and read through
     * getWeightPos.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.rewardStr = xr.getString("道具ID");
        this.weight = xr.getDouble("权重");
        this.callGroup = xr.getInteger("所属召唤组");
        this.announce = xr.getBoolean("是否公告", false);
    }

    @Override
    public double getWeight() {
        return this.weight;
    }

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    @Override
    public void setWeightPos(double weightPos) {
        this.weightPos = weightPos;
    }

    /**
     * If the reward string is blank, reward stays null. Code reading reward must allow for that.
     */
    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.rewardStr)) {
            reward = new MixRes(this.rewardStr);
        }
    }
}
