/*
 * One reward in a private-custom pool: parse reads the ID into both id and tid, the reward text
 * and the pool group, with 0 for missing numbers, and decode builds the MixRes from the reward
 * text.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "私人定制奖励池")
public class CustomGoodRewardRow extends ERow {
    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "奖励池分组")
    public int customGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.tid = xrw.getInteger("ID", 0);
        this.rewardStr = xrw.getString("奖励");
        this.customGroup = xrw.getInteger("奖励池分组", 0);
    }

    @Override
    public void decode() {
        // Decodes without a blank check, unlike CristmasTreeRewardRow.
        this.reward = new MixRes(this.rewardStr);
    }
}
