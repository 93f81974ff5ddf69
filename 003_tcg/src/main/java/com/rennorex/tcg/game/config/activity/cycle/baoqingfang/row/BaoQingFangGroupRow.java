/*
 * Holds one weighted prize in a draw group. It exposes its weight through RWItem, and the
 * random-pick code stores a position value on the row through setWeightPos. decode turns the
 * reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class BaoQingFangGroupRow extends ERow implements RWItem {

    @ApiField(note = "道具ID")
    private String rewardStr;

    @ApiField(note = "权重")
    public double weight;

    @ApiField(note = "突出显示")
    public boolean focus;

    @ApiField(note = "所属召唤组")
    public int group;

    @ApiField(note = "是否稀有")
    public boolean isRare;

    public MixRes reward;

    /**
     * Not parsed from the sheet. It is set and read only through the RWItem methods, so it holds
     * whatever the picker last stored.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        this.rewardStr = xrw.getString("道具ID");
        this.group = xrw.getInteger("所属召唤组");
        // An empty weight cell counts as 1.0, so rows without a weight all get the same weight
        // within their group.
        this.weight = xrw.getDouble("权重", 1.0);
        this.focus = xrw.getBoolean("突出显示", false);
        this.isRare = xrw.getBoolean("是否稀有", false);
    }

    @Override
    public void decode() {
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
