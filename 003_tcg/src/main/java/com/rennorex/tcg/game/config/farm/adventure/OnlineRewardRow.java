/*
 * A row of 在线奖励 holds an online duration and the reward it grants. parse keeps the reward as raw
 * text, and decode turns it into a MixRes.
 */
package com.rennorex.tcg.game.config.farm.adventure;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "在线奖励")
public class OnlineRewardRow extends ERow {

    /**
     * The sheet gives minutes; kept in milliseconds, the unit OnlineRewardPO compares with.
     */
    @ApiField(note = "在线分钟")
    public long onlineTime;
    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        // For example, 5 minutes becomes 5 × 60,000 = 300,000 ms.
        this.onlineTime = xrw.getLong("在线分钟", 0L) * 60_000L;
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        // Until decode runs, reward is null.
        this.reward = new MixRes(rewardStr);
    }
}
