/*
 * Holds one sale item row: the item string, the purchase limit and the group. decode builds reward
 * only when the item string is non-blank; otherwise reward stays null.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class SumHoliCarnivalSaleRow extends ERow {

    @ApiField(note = "商品")
    private String rewardStr;

    @ApiField(note = "限购数量")
    public int limitNum;

    @ApiField(note = "分组")
    public int groupId;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the sibling rows, these reads pass no fallback value, so an empty cell is handled
        // by whatever the one-argument getInteger does.
        id = xr.getInteger("ID");
        rewardStr = xr.getString("商品");
        limitNum = xr.getInteger("限购数量");
        groupId = xr.getInteger("分组");
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }
}
