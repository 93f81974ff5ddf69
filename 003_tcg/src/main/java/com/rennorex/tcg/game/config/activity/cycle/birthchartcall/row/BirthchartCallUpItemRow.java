/*
 * One shop row with an ingot price, a reward string, a daily purchase limit and a shop group.
 * decode turns the price and the reward into MixRes objects for callers.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="兽魂UP商店")
public class BirthchartCallUpItemRow extends ERow {

    @ApiField(note="商品ID")
    public int tid;

    @ApiField(note="元宝价格")
    private int m1;

    @ApiField(note="商品内容")
    private String rewardStr;

    @ApiField(note="每日限购")
    public int limit;

    @ApiField(note="商店分组")
    public int mallGroup;

    public MixRes m1Consume;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID",0);
        // tid repeats the ID column, so it always equals id.
        this.tid = xr.getInteger("ID",0);
        this.m1 = xr.getInteger("元宝价格",0);
        this.rewardStr = xr.getString("商品内容");
        // Unlike the other cells, the limit is read without a default.
        this.limit = xr.getInteger("每日限购");
        this.mallGroup = xr.getInteger("商店分组",0);
    }

    /**
     * A price of zero or less leaves m1Consume empty; a positive price becomes one item of type 0,
     * id 1.
     */
    @Override
    public void decode() {
        m1Consume = new MixRes();
        if (this.m1 > 0) {
            m1Consume.addItem(new MixResItem((byte)0,1,m1));
        }
        reward = new MixRes(rewardStr);
    }

}
