/*
 * Maps one shop item row: parse reads price, daily limit, shop id and raw content text, and decode
 * builds the MixRes reward from that text.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限定英雄商品")
public class LimitHeroCallMallItemRow extends ERow {
    @ApiField(note = "tid")
    public int tid;
    @ApiField(note = "价格")
    public int rmb;
    @ApiField(note = "商品内容")
    private String rewardStr;
    @ApiField(note = "每日限购")
    public int limit;
    @ApiField(note = "商店ID")
    public int mallId;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Both id and tid come from the ID column, defaulting to -1.
        id = xrw.getInteger("ID",-1);
        tid = xrw.getInteger("ID",-1);
        rmb = xrw.getInteger("价格",1);
        rewardStr = xrw.getString("商品内容");
        limit = xrw.getInteger("每日限购",0);
        mallId = xrw.getInteger("商店ID",0);
    }

    /**
     * Unlike the reward row, the text goes straight to the MixRes constructor with no blank check.
     */
    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
