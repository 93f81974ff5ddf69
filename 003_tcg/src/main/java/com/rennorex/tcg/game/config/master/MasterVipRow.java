/*
 * Holds one VIP level row. parse reads raw cells, filling any empty column with a default, and
 * decode then builds the MixRes reward and cost objects from the text and number columns. decode
 * reads the fields that parse set, so parse must run first.
 */
package com.rennorex.tcg.game.config.master;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class MasterVipRow extends ERow {

    @ApiField(note = "等级")
    public int level;
    @ApiField(note = "升级经验")
    public int levelUpExp;
    @ApiField(note = "特权礼包")
    private String giftStr;
    @ApiField(note = "特权礼包元宝消耗")
    private int giftM1;
    @ApiField(note = "每日福利")
    private String dailyRewardStr;
    @ApiField(note = "专属奖励")
    private String levelRewardStr;
    @ApiField(note = "挂机冒险经验系数")
    public double hangExpRatio;
    @ApiField(note = "挂机金币系数")
    public double hangM0Ratio;

    @ApiField(note = "挂机英雄经验系数")
    public double hangHeroExpRatio;
    @ApiField(note = "摇钱树金币系数")
    public double fortuneTreeRatio;

    @ApiField(note = "英雄背包额外容量")
    public int heroBagExtraCapacity;

    @ApiField(note = "挂机时间上限")
    public int hangMinites;

    @ApiField(note = "日常副本购买次数")
    public int dailyFbBuyTimes;
    @ApiField(note = "公会boss购买次数")
    public int guildBossBuyTimes;
    @ApiField(note = "演武场挑战卷")
    public int ticketNum;
    @ApiField(note = "邮件ID")
    public int mailId;


    @Override
    public void parse(XSSFRowWrap xr) {
        super.parse(xr);
        // Unlike the other integer columns, 等级 is read with no default, and it sets both id and
        // level, so MasterVipSheet.getByLevel can look a row up by its id.
        id = xr.getInteger("等级");
        level = xr.getInteger("等级");
        levelUpExp = xr.getInteger("升级经验", 0);
        giftStr = xr.getString("特权礼包");
        giftM1 = xr.getInteger("特权礼包元宝消耗", 0);
        dailyRewardStr = xr.getString("每日福利");
        levelRewardStr = xr.getString("专属奖励");
        // Every ratio column defaults to 1.0 when its cell is empty.
        hangExpRatio = xr.getDouble("挂机冒险经验系数", 1D);
        hangM0Ratio = xr.getDouble("挂机金币系数", 1D);
        hangHeroExpRatio = xr.getDouble("挂机英雄经验系数", 1D);
        // An empty cell gives a hang cap of 60, while the count columns below default to 0.
        hangMinites = xr.getInteger("挂机时间上限", 60);
        fortuneTreeRatio = xr.getDouble("摇钱树金币系数", 1D);
        heroBagExtraCapacity = xr.getInteger("英雄背包额外容量", 0);
        dailyFbBuyTimes = xr.getInteger("日常副本购买次数", 0);
        guildBossBuyTimes = xr.getInteger("公会boss购买次数", 0);
        ticketNum = xr.getInteger("演武场挑战卷", 0);
        mailId = xr.getInteger("邮件ID", 0);
    }

    /**
     * These stay null until decode runs. After decode, the last three are always set, and
     * levelReward may still be null.
     */
    public MixRes levelReward;
    public MixRes giftReward;
    public MixRes giftConsume;
    public MixRes dailyReward;

    @Override
    public void decode() {
        // levelReward is created only when the cell has text, so it stays null on a blank cell,
        // unlike the three objects below, which are always made even if empty.
        if (StringUtils.isNotBlank(levelRewardStr)) {
            levelReward = new MixRes();
            levelReward.parse(levelRewardStr);
        }
        this.giftReward = new MixRes();
        if (StringUtils.isNotBlank(giftStr)) {
            giftReward.parse(giftStr);
        }
        this.giftConsume = new MixRes();
        if (giftM1 > 0) {
            // A positive giftM1 becomes a single item built as (byte 0, 1, giftM1), for example
            // (0, 1, 300) when giftM1 is 300; zero or a negative value leaves giftConsume empty.
            giftConsume.addItem(new MixResItem((byte) 0, 1, giftM1));
        }
        this.dailyReward = new MixRes();
        if (StringUtils.isNotBlank(dailyRewardStr)) {
            dailyReward.parse(dailyRewardStr);
        }
    }
}
