/*
 * Holds one special-item entry: its starting and maximum counts, a refresh interval in hours, a
 * purchase price and a daily purchase limit. decode derives the price MixRes and the interval in
 * milliseconds.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战特殊道具")
public class CwSpecialItemRow extends ERow {

    @ApiField(note = "道具ID")
    public int tid;
    @ApiField(note = "初始数量")
    public int initNum;
    @ApiField(note = "数量上限")
    public int maxNum;
    @ApiField(note = "刷新小时数")
    private int refreshHour;
    @ApiField(note = "购买价格")
    private String consumeStr;
    @ApiField(note = "每天限购")
    public int dailyBuyLimit;

    public MixRes consume;
    public long refreshms;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.initNum = xr.getInteger("初始数量", 0);
        this.maxNum = xr.getInteger("数量上限", 0);
        // The refresh interval passes 1 hour as its fallback, and the daily limit passes 5.
        this.refreshHour = xr.getInteger("刷新小时数", 1);
        this.consumeStr = xr.getString("购买价格");
        this.dailyBuyLimit = xr.getInteger("每天限购", 5);
    }

    @Override
    public void decode() {
        this.consume = new MixRes(consumeStr);
        // The 60L makes the product long, so large hour values do not overflow int. Example: 24
        // hours gives 86,400,000 ms, and the fallback of 1 gives 3,600,000 ms.
        this.refreshms = 60L * 60 * 1000 * refreshHour;
    }

}
