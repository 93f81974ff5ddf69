/*
 * Reads a month card row holding the required amount, a daily amount m1, a duration in days and a
 * mail id. decode wraps m1 in a one-item reward.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "月卡表")
public class MonthCardRow extends ERow {

    @ApiField(note = "达成金额")
    public double rmbRequired;

    @ApiField(note = "每日元宝数")
    public int m1;

    @ApiField(note = "持续天数")
    public int day;

    @ApiField(note = "邮件ID")
    public int mailId;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.rmbRequired = xr.getDouble("达成金额", 1.0);
        this.m1 = xr.getInteger("每日元宝数", 0);
        this.day = xr.getInteger("持续天数", 1);
        this.mailId = xr.getInteger("邮件ID", 0);
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        // The reward does not come from a text column. It is a single MixResItem built from the
        // constants 0 and 1 with m1 as its third argument, so an m1 of 0 still yields a one-item
        // reward.
        this.reward.addItem(new MixResItem((byte) 0, 1, m1));
    }

}
