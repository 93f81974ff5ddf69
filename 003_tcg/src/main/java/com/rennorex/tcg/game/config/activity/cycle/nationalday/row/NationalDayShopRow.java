/*
 * Row of the national-day shop table: parse reads the item string, purchase limit and group, and
 * decode builds reward from the item string.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class NationalDayShopRow extends ERow {
    @ApiField(note = "商品")
    private String rewardStr;

    @ApiField(note = "限购数量")
    public int limitNum;

    @ApiField(note = "分组")
    public int groupId;

    public MixRes reward;


    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other rows here, these reads pass no default value.
        id = xr.getInteger("ID");
        rewardStr = xr.getString("商品");
        limitNum = xr.getInteger("限购数量");
        groupId = xr.getInteger("分组");
    }

    @Override
    public void decode() {
        // A blank item cell leaves reward null.
        if(StringUtils.isNotBlank(rewardStr)){
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }
}
