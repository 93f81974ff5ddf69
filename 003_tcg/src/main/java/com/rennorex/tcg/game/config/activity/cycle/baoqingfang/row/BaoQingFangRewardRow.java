/*
 * Links a draw count and a reward group to one reward. The numeric cells default to 0, and reward
 * is built from its text only when decode runs, staying null before that.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class BaoQingFangRewardRow extends ERow {

    @ApiField(note = "召唤次数")
    public int times;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "分组")
    public int rewardGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        rewardStr = xr.getString("奖励");
        times = xr.getInteger("召唤次数", 0);
        rewardGroup = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
