/*
 * Reads a month fund base row: the tid, discount-day counts for opening and renewal, two mail ids,
 * a discounted pay item id, and an m1 amount that decode turns into a one-item reward. m1 is
 * private, so outside code sees it only through reward.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "月基金")
public class MonthFundBaseRow extends ERow {

    @ApiField(note = "tid")
    public int tid;

    @ApiField(note = "开服打折天数")
    public int openDiscountDay;

    @ApiField(note = "续费打折天数")
    public int rechargeDiscountDay;

    @ApiField(note = "购买送元宝")
    private int m1;

    @ApiField(note = "补偿邮件ID")
    public int makeUpMailId;

    @ApiField(note = "续费邮件ID")
    public int rechargeMailId;

    @ApiField(note = "优惠价格充值项ID")
    public int cheapPayItemId;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // id and tid both read the "ID" column and default to 0 together.
        this.tid = xr.getInteger("ID", 0);
        this.openDiscountDay = xr.getInteger("开服打折天数", 0);
        this.rechargeDiscountDay = xr.getInteger("续费打折天数", 0);
        this.m1 = xr.getInteger("购买送元宝", 0);
        this.makeUpMailId = xr.getInteger("补偿邮件ID", 0);
        this.rechargeMailId = xr.getInteger("续费邮件ID", 0);
        this.cheapPayItemId = xr.getInteger("优惠价格充值项ID", 0);
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        // Same shape as MonthCardRow's reward: one MixResItem built from the constants 0 and 1
        // with m1, created even when m1 is 0.
        this.reward.addItem(new MixResItem((byte) 0, 1, m1));
    }

}
