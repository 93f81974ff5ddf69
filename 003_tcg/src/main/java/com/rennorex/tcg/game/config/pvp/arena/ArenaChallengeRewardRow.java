/*
 * Holds one challenge reward entry: whether it belongs to a win or a loss, a reward code string,
 * and a selection weight.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArenaChallengeRewardRow extends ERow {

    @ApiField(note = "是否成功")
    public boolean success;

    @ApiField(note = "奖励")
    public String rewardCode;

    @ApiField(note = "权重")
    public double weight;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        this.id = xrw.getInteger("ID");
        // A missing outcome is read as a loss, and a missing weight is read as 1.
        this.success = xrw.getBoolean("是否成功", false);
        this.rewardCode = xrw.getString("奖励");
        this.weight = xrw.getDouble("权重", 1d);
    }

}
