/*
 * One weighted statue-change row that maps a starting statue to a target statue within a change
 * group. Through RWItem it exposes its weight and stores a position that a weighted list sets on
 * it.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note="兽魂祈祷UP雕像变更")
public class BirthChartCallUpChangeRow extends ERow implements RWItem {

    @ApiField(note="初始雕像")
    public int initStatueId;

    @ApiField(note="目标雕像")
    public int targetStatueId;

    @ApiField(note="权重")
    public double weight;

    @ApiField(note="雕像变更分组")
    public int changeGroup;

    /**
     * Holds the value set through setWeightPos and is not read from the sheet.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.initStatueId = xr.getInteger("初始雕像", 0);
        this.targetStatueId = xr.getInteger("目标雕像", 0);
        // A missing weight defaults to 1, so unweighted rows still count equally in a draw.
        this.weight = xr.getDouble("权重", 1d);
        this.changeGroup = xr.getInteger("雕像变更分组", 0);
    }

    @Override
    public void decode() {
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
