/*
 * Row of the gift sheet: parse reads the ID and the raw reward text, and decode later turns that
 * text into a MixRes stored in reward.
 */
package com.rennorex.tcg.game.config.qq;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class QQItemRow extends ERow
{
    @ApiField(note = "礼包内容")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr)
    {
        // A missing ID cell yields 0.
        id = xr.getInteger("ID", 0);
        rewardStr = xr.getString("礼包内容");
    }

    @Override
    public void decode()
    {
        super.decode();
        reward = new MixRes(rewardStr);
    }
}
