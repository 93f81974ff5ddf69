/*
 * One weighted entry of a reward pool. parse reads the reward text and weight, and decode parses
 * the text into reward. The RWItem methods expose the weight, plus a weightPos slot that outside
 * code fills through setWeightPos.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日礼奖品池")
public class DailyGiftItemRow extends ERow implements RWItem {

    @ApiField(note = "奖品")
    private String rewardStr;

    @ApiField(note = "权重")
    public double weight;
    /**
     * Not read from the sheet; it starts at 0.0 and changes only through setWeightPos.
     */
    private double weightPos;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.rewardStr = xr.getString("奖品");
        // A missing 权重 cell gives weight 1.0.
        this.weight = xr.getDouble("权重", 1.0);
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
    public void setWeightPos(double weightPos) {
        this.weightPos = weightPos;
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            this.reward.parse(rewardStr);
        }
    }

}
