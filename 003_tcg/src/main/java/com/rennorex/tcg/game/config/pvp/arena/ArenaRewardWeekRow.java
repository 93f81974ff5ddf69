/*
 * Holds one weekly chest entry: a challenge count, read with a fallback of 1, and a reward code
 * that decode parses into a MixRes.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArenaRewardWeekRow extends ERow {

    @ApiField(note = "挑战次数")
    public int times;

    @ApiField(note = "奖励")
    public String rewardStr;
    public MixRes reward;


    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        this.times = xrw.getInteger("挑战次数", 1);
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        // Unlike the day and season rows, this row sets no shared default reward.
        this.reward = new MixRes(this.rewardStr);
    }


}
