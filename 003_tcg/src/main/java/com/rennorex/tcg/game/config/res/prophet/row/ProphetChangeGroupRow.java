/*
 * Represents one weighted hero in a hero-change group. parse reads the ID, hero, group and weight.
 * decode does nothing, so these rows do not register themselves in any group map, unlike call
 * group rows. The RWItem methods expose weight and weightPos for weighted picking.
 */
package com.rennorex.tcg.game.config.res.prophet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "英雄转换分组")
public class ProphetChangeGroupRow extends ERow implements RWItem {
    @ApiField(note = "英雄ID")
    public int heroId;
    @ApiField(note = "分组")
    public int groupId;
    @ApiField(note = "权重")
    public double weight;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        heroId = xr.getInteger("英雄ID", 0);
        groupId = xr.getInteger("分组", 0);
        // A missing weight defaults to 1, the same as in the call group rows.
        weight = xr.getDouble("权重", 1d);
    }

    @Override
    public void decode() {

    }

    @Override
    public double getWeight() {
        return weight;
    }

    private double weightPos;

    @Override
    public double getWeightPos() {
        return this.weightPos;
    }

    @Override
    public void setWeightPos(double value) {
        this.weightPos = value;
    }
}
