/*
 * Holds one shop item row: what is sold, what it costs, its purchase limit, its group and its
 * activity id. decode turns the two strings into the MixRes objects reward and consume. Each one
 * stays null when its cell is blank, so a row with no cost has a null consume rather than an empty
 * one.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class SumHoliCarnivalShopRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "商品")
    private String rewardStr;

    @ApiField(note = "道具消耗数量")
    private String costStr;

    @ApiField(note = "限购个数")
    public int limitNum;

    @ApiField(note = "分组")
    public int groupId;

    public MixRes reward;
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("商品ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        rewardStr = xr.getString("商品");
        costStr = xr.getString("道具消耗数量");
        limitNum = xr.getInteger("限购个数", 0);
        groupId = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
        if (StringUtils.isNotBlank(costStr)) {
            // reward is built empty and then filled by parse, but the cost string goes straight
            // into the MixRes constructor.
            consume = new MixRes(costStr);
        }
    }
}
