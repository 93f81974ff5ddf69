/*
 * One price step of 副本购买消耗: for a function, the cost that applies from a given count of earlier
 * purchases until the next step.
 */
package com.rennorex.tcg.game.config.farm.config;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "副本购买消耗")
public class FbBuyConsumeRow extends ERow {

    @ApiField(note = "功能ID")
    public int funcId;
    @ApiField(note = "已购买次数", description = "从0开始, 该次数及以后的购买都按本行价格, 直到下一行")
    public int times;
    @ApiField(note = "消耗")
    private String consumeStr;
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.funcId = xrw.getInteger("功能ID", 0);
        // FbBuyConsumeSheet.getConsume compares this with the purchases already made and picks the
        // highest step not above that count.
        this.times = xrw.getInteger("已购买次数", 0);
        this.consumeStr = xrw.getString("消耗");
    }

    @Override
    public void decode() {
        // consume is null until decode runs; getConsume then returns an empty MixRes for such a
        // row.
        this.consume = new MixRes(consumeStr);
    }
}
