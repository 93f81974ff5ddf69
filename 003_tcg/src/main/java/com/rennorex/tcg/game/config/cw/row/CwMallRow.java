/*
 * Holds one random-shop item: the goods and price, kept as strings by parse and turned into MixRes
 * objects by decode, plus a purchase limit.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战随机商店")
public class CwMallRow extends ERow {

    @ApiField(note = "奖励ID")
    public int tid;
    @ApiField(note = "商品内容")
    private String rewardStr;
    @ApiField(note = "价格")
    private String consumeStr;
    @ApiField(note = "限购数量")
    public int limit;

    public MixRes reward;
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both come from the goods ID column.
        this.id = xr.getInteger("商品ID", 0);
        this.tid = xr.getInteger("商品ID", 0);
        this.rewardStr = xr.getString("商品内容");
        this.consumeStr = xr.getString("价格");
        this.limit = xr.getInteger("限购数量", 0);
    }

    @Override
    public void decode() {
        // Uses the strings that parse stored, so decode must follow parse.
        this.reward = new MixRes(rewardStr);
        this.consume = new MixRes(consumeStr);
    }

}
