/*
 * Describes the reward for one rank band of an activity. parse keeps the reward text raw, and
 * decode builds the MixRes from it, so reward is null until decode has run.
 */
package com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/***
 * @note 命理大师排行奖励
 */
@ApiClass(note = "跨服元宝排行奖励")
public class ZoneRankConsumeRewardRow extends ERow {

    @ApiField(note = "奖励ID")
    public int rewardId;
    @ApiField(note = " 活动ID")
    public int activityId;
    @ApiField(note = "排名起始")
    public int rankMin;
    @ApiField(note = "排名结束")
    public int rankMax;
    @ApiField(note = "奖励内容")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and rewardId both read the reward ID column, so they always hold the same value.
        id = xr.getInteger("奖励ID", 0);
        rewardId = xr.getInteger("奖励ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        // rankMin and rankMax bound an inclusive band and are read with 0 as their fallback.
        rankMin = xr.getInteger("排名起始", 0);
        rankMax = xr.getInteger("排名结束", 0);
        rewardStr = xr.getString("奖励内容");
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
