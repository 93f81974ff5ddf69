/*
 * One statue row linking a statue to its item, prayer group and statue group, with a coin cost and
 * a coin refund. decode turns the cost into a MixRes so callers never read the raw amount.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="兽魂祈祷UP雕像")
public class BirthChartCallUpStatueRow extends ERow {

    @ApiField(note="雕像ID")
    public int statueId;

    @ApiField(note="神石ID")
    public int itemId;

    @ApiField(note="祈祷分组")
    public int callGroup;

    /**
     * The raw cost stays private and is reached only through m0Consume.
     */
    @ApiField(note="金币消耗")
    private int m0;

    @ApiField(note="金币返还")
    public int backM0;

    @ApiField(note="雕像分组")
    public int statueGroup;

    public MixRes m0Consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID",0);
        this.statueId = xr.getInteger("雕像ID", 0);
        this.itemId = xr.getInteger("神石ID", 0);
        this.callGroup = xr.getInteger("祈祷分组", 0);
        // A missing cost defaults to 1, not 0.
        this.m0 = xr.getInteger("金币消耗", 1);
        this.backM0 = xr.getInteger("金币返还", 0);
        this.statueGroup = xr.getInteger("雕像分组", 0);
    }

    /**
     * Builds a one-item MixRes of type 0, id 0 and amount m0; m0Consume stays null until decode
     * has run after parse.
     */
    @Override
    public void decode() {
        m0Consume = new MixRes();
        m0Consume.addItem(new MixResItem((byte)0,0,m0));
    }

}
