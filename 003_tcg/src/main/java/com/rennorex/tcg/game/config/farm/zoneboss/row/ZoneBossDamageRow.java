/*
 * One damage reward step: a group, the damage at which the step begins, and a reward text that
 * decode turns into a MixRes.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "地区BOSS伤害奖励")
public class ZoneBossDamageRow extends ERow {

    @ApiField(note = "伤害奖励分组")
    public int damageRewardGroup;
    /**
     * ZoneBossDamageSheet.getReward treats this bound as inclusive, so damage equal to it already
     * earns the row.
     */
    @ApiField(note = "伤害下限")
    public double damage;
    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.damageRewardGroup = xrw.getInteger("伤害奖励分组", 0);
        this.damage = xrw.getDouble("伤害下限", 0.0);
        this.rewardStr = xrw.getString("奖励");
    }

    @Override
    public void decode() {
        this.reward = new MixRes(rewardStr);
    }
}
