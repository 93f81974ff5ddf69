/*
 * A weighted change row. parse reads the start statue, target statue and weight, and as an RWItem
 * the row lets a weighted list keyed by start statue pick a target. decode does nothing.
 */
package com.rennorex.tcg.game.config.res.birthchart.call.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "命格雕像变更")
public class BirthChartCallChangeRow extends ERow implements RWItem {

    @ApiField(note = "初始雕像")
    public int initStatueId;

    @ApiField(note = "目标雕像")
    public int targetStatueId;

    @ApiField(note = "权重")
    public double weight;

    /**
     * Not filled by parse; it only changes through setWeightPos.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other columns, ID is read without a second argument.
        this.id = xr.getInteger("ID");

        this.initStatueId = xr.getInteger("初始雕像", 0);
        this.targetStatueId = xr.getInteger("目标雕像", 0);
        this.weight = xr.getDouble("权重", 1.0D);
    }

    @Override
    public void decode() {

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
}
