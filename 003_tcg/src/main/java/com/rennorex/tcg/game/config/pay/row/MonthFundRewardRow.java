/*
 * Reads one month fund reward entry, keyed by fund type, login day and reward group, and parses
 * its reward text into reward in decode. decode must follow parse.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "月基金奖励")
public class MonthFundRewardRow extends ERow {

    @ApiField(note = "月基金类型")
    public int type;

    @ApiField(note = "登录天数")
    public int loginDay;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "奖励分组")
    public int group;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.type = xr.getInteger("月基金类型", 0);
        this.loginDay = xr.getInteger("登录天数", 0);
        this.rewardStr = xr.getString("奖励");
        this.group = xr.getInteger("奖励分组", 0);
    }

    @Override
    public void decode() {
        // A blank or null 奖励 cell leaves reward as an empty MixRes, so after decode, reward is
        // never null.
        this.reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            this.reward.parse(rewardStr);
        }
    }

}
