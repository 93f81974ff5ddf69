/*
 * Reads a row carrying a charge amount, a reward text and an open-day window, then decode parses
 * the reward text into reward. parse must come first because decode reads rewardStr.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日首充")
public class DailyFirstChargeRow extends ERow {

    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "充值金额")
    public int rmb;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "开服天数下限")
    public int dayMin;

    @ApiField(note = "开服天数上限")
    public int dayMax;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both read the "ID" column, so they always match.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.rmb = xr.getInteger("充值金额", 0);
        this.rewardStr = xr.getString("奖励");
        // Unlike DailyChargeRow, missing bounds here default to 0, so a row with both cells empty
        // yields 0 for each limit.
        this.dayMin = xr.getInteger("开服天数下限", 0);
        this.dayMax = xr.getInteger("开服天数上限", 0);
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            this.reward.parse(rewardStr);
        }
    }

}
