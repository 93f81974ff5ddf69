/*
 * Describes one sign-in day and its reward. parse reads the raw cells, and decode builds the
 * MixRes from the reward text, so reward stays null before decode.
 */
package com.rennorex.tcg.game.config.activity.merge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "合服签到")
public class MergeSignlRow extends ERow {

    @ApiField(note = "奖励id")
    public int tid;
    @ApiField(note = "签到天数")
    public int signDay;
    @ApiField(note = "奖励")
    private String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid share the ID column, so they always hold the same value.
        id = xr.getInteger("ID",0);
        tid = xr.getInteger("ID",0);
        // Unlike the other integer reads in these rows, no fallback value is passed for signDay.
        signDay = xr.getInteger("签到天数");
        rewardStr = xr.getString("奖励");
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
