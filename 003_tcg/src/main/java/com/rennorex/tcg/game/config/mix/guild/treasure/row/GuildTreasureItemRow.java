/*
 * Holds one shop good of the guild treasure. parse reads its cells by column header, and decode
 * then turns the raw values into resource bundles. decode reads rewardStr, price and returnCost,
 * so it must run after parse.
 */
package com.rennorex.tcg.game.config.mix.guild.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDGuildTreasure;

@ApiClass(note = "公会宝库商品")
public class GuildTreasureItemRow extends ERow {
    @ApiField(note = "商品ID")
    public int tid;
    @ApiField(note = "商品内容")
    private String rewardStr;
    @ApiField(note = "出售价格")
    public int price;
    @ApiField(note = "放入奖励")
    public int returnCost;
    @ApiField(note = "过期天数")
    public int expiredDay;
    @ApiField(note = "每日限购")
    public int dailyLimit;
    @ApiField(note = "库存上限")
    public int inventory;
    @ApiField(note = "玩家可放入的商品")
    public boolean putAvaible;

    public MixRes reward;
    public MixRes consume;
    public MixRes returnReward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The same goods-ID column feeds both the inherited id and tid. A missing cell gives 0 for
        // both, as it does for every numeric column here.
        id = xrw.getInteger("商品ID", 0);
        tid = xrw.getInteger("商品ID", 0);
        rewardStr = xrw.getString("商品内容");
        price = xrw.getInteger("出售价格", 0);
        returnCost = xrw.getInteger("放入奖励", 0);
        expiredDay = xrw.getInteger("过期天数", 0);
        dailyLimit = xrw.getInteger("每日限购", 0);
        inventory = xrw.getInteger("库存上限", 0);
        putAvaible = xrw.getBoolean("玩家可放入的商品", false);
    }

    @Override
    public void decode() {
        super.decode();
        reward = new MixRes(rewardStr);
        consume = new MixRes();
        // The price becomes a one-entry cost in GDGuildTreasure.EXCHANGE_ITEM_TID. For a price of
        // 50, consume holds a single entry of type 3 with count 50.
        consume.addItem(new MixResItem((byte) 3, GDGuildTreasure.EXCHANGE_ITEM_TID, price));
        returnReward = new MixRes();
        // returnReward is built the same way from returnCost, so a returnCost of 0 still yields
        // one entry with count 0.
        returnReward.addItem(new MixResItem((byte) 3, GDGuildTreasure.EXCHANGE_ITEM_TID, returnCost));
    }
}
