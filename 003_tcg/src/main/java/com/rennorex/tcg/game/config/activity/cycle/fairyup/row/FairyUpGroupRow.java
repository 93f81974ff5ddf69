/*
 * Holds one weighted entry of a summon group. parse reads the cells, decode builds the reward from
 * rewardStr, and the RWItem methods expose the weight plus a writable weightPos slot for the
 * random selection code.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class FairyUpGroupRow extends ERow implements RWItem {
    @ApiField(note = "道具ID")
    public String rewardStr;
    @ApiField(note = "权重")
    public double weight;
    @ApiField(note = "所属召唤组")
    public int group;
    @ApiField(note = "是否稀有")
    public boolean isRare;
    @ApiField(note = "是否突出显示")
    public boolean isFocus;

    public MixRes reward;

    /**
     * Not read from the sheet; it is set only through setWeightPos and is not carried over by
     * copy.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID");
        rewardStr = xrw.getString("道具ID");
        group = xrw.getInteger("所属召唤组");
        weight = xrw.getDouble("权重", 1.0);
        isRare = xrw.getBoolean("是否稀有", false);
        isFocus = xrw.getBoolean("是否突出显示", false);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        this.weightPos = value;
    }


    /**
     * A shallow copy: reward is the same MixRes object as in the original, so changes to it show
     * in both, while weight can be changed on the copy alone; weightPos starts at 0.
     */
    public FairyUpGroupRow copy() {
        FairyUpGroupRow copy = new FairyUpGroupRow();
        copy.id = this.id;
        copy.rewardStr = this.rewardStr;
        copy.group = this.group;
        copy.weight = this.weight;
        copy.isRare = this.isRare;
        copy.isFocus = this.isFocus;
        copy.reward = this.reward;
        return copy;
    }
}
