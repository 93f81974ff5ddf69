/*
 * One zone boss hp reward row: a group, a remaining hp share, and a reward text that decode turns
 * into a MixRes.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * Claimable once the boss has at most hpRate of its hp left.
 */
@ApiClass(note = "地区BOSS血量奖励")
public class ZoneBossHpRewardRow extends ERow {

    @ApiField(note = "血量奖励分组")
    public int hpRewardGroup;
    @ApiField(note = "剩余血量比例")
    public double hpRate;
    @ApiField(note = "奖励")
    private String rewardStr;
    /**
     * Stays null until decode runs.
     */
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.hpRewardGroup = xrw.getInteger("血量奖励分组", 0);
        this.hpRate = xrw.getDouble("剩余血量比例", 0.0);
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        this.reward = new MixRes(rewardStr);
    }
}
