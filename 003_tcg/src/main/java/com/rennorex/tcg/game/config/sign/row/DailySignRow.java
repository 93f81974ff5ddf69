/*
 * Holds one sign-in row keyed by month and day. parse keeps the reward as raw text, and decode
 * turns that text into a MixRes afterwards.
 */
package com.rennorex.tcg.game.config.sign.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日签到表")
public class DailySignRow extends ERow {

    @ApiField(note = "月份")
    public int month;
    @ApiField(note = "签到天数")
    public int day;
    @ApiField(note = "签到奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID");
        month = xr.getInteger("月份");
        day = xr.getInteger("签到天数");
        rewardStr = xr.getString("签到奖励");
    }

    @Override
    public void decode() {
        // A blank or missing reward string leaves reward null, so anything reading reward must
        // check for null.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }
}
