/*
 * One weighted candidate in a pool, exposed to the random-weight list through RWItem so
 * DisplacePoolSheet can draw from it.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "限时置换奖池")
public class DisplacePoolRow extends ERow implements RWItem {

    @ApiField(note = "目标英雄池分组")
    public int poolId;

    @ApiField(note = "目标英雄id")
    public int targetId;

    @ApiField(note = "权重")
    public double weight;

    /**
     * Not read from the sheet; it is only written through setWeightPos by the random list holding
     * the row, so it reflects whichever list last set it.
     */
    private double weightPos;

    @Override
    public void parse(XSSFRowWrap xr) {
        // A missing ID or pool cell defaults to -1 rather than 0.
        this.id = xr.getInteger("ID", -1);
        this.poolId = xr.getInteger("目标奖池分组", -1);
        this.targetId = xr.getInteger("目标ID");
        this.weight = xr.getDouble("权重");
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
    public void setWeightPos(double value) {
        this.weightPos = value;
    }

}
