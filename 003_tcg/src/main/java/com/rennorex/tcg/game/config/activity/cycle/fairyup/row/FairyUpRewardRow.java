/*
 * Holds one count-based reward of the fairy-up activity, tied to a reward group and a summon
 * count; parse reads the cells and decode turns the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class FairyUpRewardRow extends ERow {
    @ApiField(note = "召唤次数")
    public int times;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "分组")
    public int rewardGroup;

    /**
     * Null until decode runs.
     */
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
