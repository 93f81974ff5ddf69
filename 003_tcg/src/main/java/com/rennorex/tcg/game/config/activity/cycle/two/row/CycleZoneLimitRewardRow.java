/*
 * Describes one CycleZoneLimit count reward, linked to an item by itemId and to a purchase count
 * by purchaseNum, with its reward string decoded into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "全服限购活动次数奖励")
public class CycleZoneLimitRewardRow extends ERow {
    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "商品ID")
    public int itemId;

    @ApiField(note = "购买次数")
    public int purchaseNum;

    @ApiField(note = "奖励")
    private String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // ID becomes both id and tid, and missing numbers default to 0.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.itemId = xr.getInteger("商品ID", 0);
        this.purchaseNum = xr.getInteger("购买次数", 0);
        this.rewardStr = xr.getString("奖励");
    }

    @Override
    public void decode() {
        // reward is never null after decode; a blank or null rewardStr leaves an empty MixRes.
        reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            reward.parse(rewardStr);
        }
    }

}
