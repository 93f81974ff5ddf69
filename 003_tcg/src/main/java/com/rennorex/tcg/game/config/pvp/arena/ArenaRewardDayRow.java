/*
 * Holds one daily reward band: an inclusive rank range and a reward code that decode turns into a
 * MixRes.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArenaRewardDayRow extends ERow {

    @ApiField(note = "名次开始")
    public int begin;

    @ApiField(note = "名次结束")
    public int end;

    @ApiField(note = "奖励")
    public String rewardStr;
    public MixRes reward;


    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        this.begin = xrw.getInteger("名次开始", 0);
        this.end = xrw.getInteger("名次结束", 0);
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        this.reward = new MixRes(this.rewardStr);

        // A row whose start or end is zero or less is also stored as the daily sheet's shared
        // rewardDefault. If several such rows exist, whichever decodes last wins.
        if (this.begin <= 0 || this.end <= 0) {
            Game.config.arena.rewardDay.rewardDefault = this.reward;
        }
    }
}
