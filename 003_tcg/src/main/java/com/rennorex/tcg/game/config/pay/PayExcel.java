/*
 * Gathers the twenty-two sheets of one workbook into a single object: each sheet is a public field
 * created with the object, getFileName names the workbook, and getSheets returns every field in
 * one array. The array order differs from the field declaration order, with dailyGiftItem placed
 * before weekMall and campTowerFund moved to the end, so code that walks getSheets sees that
 * order. Adding a sheet needs both a new field and an entry in the array, because a field left out
 * of the array is not returned by getSheets.
 */
package com.rennorex.tcg.game.config.pay;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.sheet.AccPayGiftSheet;
import com.rennorex.tcg.game.config.pay.sheet.CampTowerFundSheet;
import com.rennorex.tcg.game.config.pay.sheet.DailyChargeSheet;
import com.rennorex.tcg.game.config.pay.sheet.DailyFirstChargeSheet;
import com.rennorex.tcg.game.config.pay.sheet.DailyGiftItemSheet;
import com.rennorex.tcg.game.config.pay.sheet.DailyGiftPackSheet;
import com.rennorex.tcg.game.config.pay.sheet.GrowFundSheet;
import com.rennorex.tcg.game.config.pay.sheet.HugeCheapGiftSheet;
import com.rennorex.tcg.game.config.pay.sheet.MonthCardSheet;
import com.rennorex.tcg.game.config.pay.sheet.MonthFundBaseSheet;
import com.rennorex.tcg.game.config.pay.sheet.MonthFundGroupSheet;
import com.rennorex.tcg.game.config.pay.sheet.MonthFundRewardSheet;
import com.rennorex.tcg.game.config.pay.sheet.MonthMallSheet;
import com.rennorex.tcg.game.config.pay.sheet.PaySheet;
import com.rennorex.tcg.game.config.pay.sheet.PrivilegeMallItemSheet;
import com.rennorex.tcg.game.config.pay.sheet.QuickFightFundSheet;
import com.rennorex.tcg.game.config.pay.sheet.SuperPrivilegeSheet;
import com.rennorex.tcg.game.config.pay.sheet.TowerFundSheet;
import com.rennorex.tcg.game.config.pay.sheet.WeekMallSheet;
import com.rennorex.tcg.game.config.pay.sheet.WeekendMallSheet;
import com.rennorex.tcg.game.config.pay.sheet.ZoneLimitItemSheet;
import com.rennorex.tcg.game.config.pay.sheet.ZoneLimitRewardSheet;

@ApiClass(note = "充值福利表")
public class PayExcel extends EExcel {

    public String getFileName() {
        return "充值福利.xlsx";
    }

    public PaySheet payCharge = new PaySheet();

    public PrivilegeMallItemSheet privilegeMallItem = new PrivilegeMallItemSheet();

    public DailyGiftPackSheet dailyGift = new DailyGiftPackSheet();

    public WeekMallSheet weekMall = new WeekMallSheet();

    public MonthMallSheet monthMall = new MonthMallSheet();

    /**
     * Listed fourth in getSheets, ahead of weekMall and monthMall, although it is declared after
     * them.
     */
    public DailyGiftItemSheet dailyGiftItem = new DailyGiftItemSheet();

    public MonthCardSheet monthCard = new MonthCardSheet();

    public GrowFundSheet growFund = new GrowFundSheet();

    public TowerFundSheet towerFund = new TowerFundSheet();

    public QuickFightFundSheet quickFightFund = new QuickFightFundSheet();

    /**
     * Declared among the fund sheets but placed last in getSheets.
     */
    public CampTowerFundSheet campTowerFund = new CampTowerFundSheet();

    public MonthFundBaseSheet monthFundBase = new MonthFundBaseSheet();

    public MonthFundGroupSheet monthFundGroup = new MonthFundGroupSheet();

    public MonthFundRewardSheet monthFundReward = new MonthFundRewardSheet();

    public HugeCheapGiftSheet hugeCheapGift = new HugeCheapGiftSheet();

    public DailyChargeSheet dailyCharge = new DailyChargeSheet();

    public DailyFirstChargeSheet dailyFirstCharge = new DailyFirstChargeSheet();

    public AccPayGiftSheet accPayGift = new AccPayGiftSheet();

    public ZoneLimitItemSheet zoneLimitItem = new ZoneLimitItemSheet();

    public ZoneLimitRewardSheet zoneLimitReward = new ZoneLimitRewardSheet();

    public SuperPrivilegeSheet superPrivilege = new SuperPrivilegeSheet();

    public WeekendMallSheet weekendMall = new WeekendMallSheet();

    public ESheet[] getSheets() {
        // A new array is built on every call, yet its entries are the same field instances, so a
        // change made through a field is seen through the array too. The trailing comma after the
        // last entry is legal in a Java array initializer and adds no element.
        return new ESheet[]{
                payCharge, privilegeMallItem, dailyGift, dailyGiftItem, weekMall, monthMall,
                monthCard, growFund, towerFund, quickFightFund, monthFundBase, monthFundGroup,
                monthFundReward, hugeCheapGift, dailyCharge, dailyFirstCharge, accPayGift,
                zoneLimitItem, zoneLimitReward, superPrivilege, weekendMall,
                campTowerFund,
        };
    }
}
