/*
 * Holds one lucky-value reward row: the shop it belongs to, the lucky value it needs, and its
 * reward, which decode parses from text. TreasureHuntLuckySheet groups these rows by mallId.
 */
package com.rennorex.tcg.game.config.res.treasure.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "寻宝幸运值奖励")
public class TreasureHuntLuckyRow extends ERow{

    @ApiField(note = "寻宝商店")
    public int mallId;

    @ApiField(note = "所需幸运值")
    public int luckyRequired;

    @ApiField(note = "奖励")
    public String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        mallId = xr.getInteger("寻宝商店", 0);

        // A blank cell reads as 0.
        luckyRequired = xr.getInteger("所需幸运值", 0);

        rewardStr = xr.getString("奖励");
    }

    @Override
    public void decode() {
        // A blank reward cell leaves reward null.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
    }

}
