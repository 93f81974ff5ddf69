/*
 * A plain weighted item identified by a template id, for use with RWList.
 */
package com.rennorex.tcg.game.util.random;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "带有随机权重的对象")
public class SimpleRWItem implements RWItem {

    @ApiField(note = "对象的模板id")
    public int tid;
    @ApiField(note = "权重")
    public double weight;
    @ApiField(note = "权重位置")
    private double weightPos;

    public SimpleRWItem(int tid, double weight) {
        this.tid = tid;
        this.weight = weight;
    }

    /**
     * Leaves tid and weight at 0, so the item adds nothing to the total weight.
     */
    public SimpleRWItem() {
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

}
