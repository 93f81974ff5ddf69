/*
 * Holds one shop row: parse copies the refresh limit, cycle and cost cells into fields, and decode
 * turns the cost into a MixRes.
 */
package com.rennorex.tcg.game.config.res.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "寻宝商店表")
public class TreasureHuntBaseRow extends ERow {
    @ApiField(note = "免费刷新次数上限")
    public int freeTimeMax;

    @ApiField(note = "免费刷新周期")
    public String freeCycle;

    /**
     * Private, so outside code can read this cost only through consume.
     */
    @ApiField(note = "有偿刷新钻石消耗")
    private int refreshDiamondCost;

    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("商店ID", 0);

        freeTimeMax = xr.getInteger("免费刷新次数上限", 0);

        freeCycle = xr.getString("免费刷新周期");

        refreshDiamondCost = xr.getInteger("有偿刷新钻石消耗", 0);
    }

    @Override
    public void decode() {
        // Holds a single MixResItem built from fixed constants, with refreshDiamondCost as its
        // third argument; a blank cost cell reads as 0 and still yields that one item.
        consume = new MixRes();
        consume.addItem(new MixResItem((byte) 0, 1, refreshDiamondCost));
    }
}
