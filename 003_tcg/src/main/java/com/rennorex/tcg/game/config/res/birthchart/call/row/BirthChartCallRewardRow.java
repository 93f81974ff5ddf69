/*
 * A weighted reward row. parse reads ID, group, weight, reward text, two flags and a coin amount.
 * decode builds two MixRes values from them: reward from the text and m1Reward from m0. As an
 * RWItem it exposes weight for weighted picks, and weightPos changes only through the setter.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格祈祷奖励")
public class BirthChartCallRewardRow extends ERow implements RWItem {
    @ApiField(note = "奖励ID")
    public int tid;

    @ApiField(note = "分组")
    public int groupId;

    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "全服记录")
    public boolean record;

    @ApiField(note = "杂物")
    public boolean sundries;

    @ApiField(note = "出售金币")
    public int m0;

    private double weightPos;

    public MixRes reward;

    public MixRes m1Reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // tid reads the same ID column as id, so they always match.
        this.tid = xr.getInteger("ID", 0);
        this.groupId = xr.getInteger("分组", 0);
        this.weight = xr.getDouble("权重", 1.0D);
        this.rewardStr = xr.getString("奖励");
        this.record = xr.getBoolean("全服记录", false);
        this.sundries = xr.getBoolean("杂物", false);
        this.m0 = xr.getInteger("出售金币", 0);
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

    @Override
    public void decode() {
        reward = new MixRes();
        // Blank text (null, empty or only whitespace) skips parsing and leaves reward as an empty
        // MixRes; for example, "  " gives no items.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward.parse(rewardStr);
        }

        // 出售所得金币
        m1Reward = new MixRes();
        // m1Reward takes the value that addItem returns. An m0 of 0 still adds one item, built as
        // (0, 0, 0).
        m1Reward = m1Reward.addItem(new MixResItem((byte) 0, 0, m0));
    }
}
