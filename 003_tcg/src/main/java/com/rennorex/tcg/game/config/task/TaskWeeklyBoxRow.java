/*
 * Reads a weekly box row with its activity threshold and reward text. decode then parses that text
 * into the reward MixRes.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class TaskWeeklyBoxRow extends ERow {
    @ApiField(note = "宝箱ID")
    public int boxId;
    @ApiField(note = "活跃度")
    public long active;
    @ApiField(note = "奖励")
    public String rewardStr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("宝箱ID", -1);
        boxId = xrw.getInteger("宝箱ID");
        active = xrw.getLong("活跃度", 0L);
        rewardStr = xrw.getString("奖励");
    }

    /**
     * Created up front, so reward is an empty MixRes rather than null when the reward cell is
     * blank.
     */
    public MixRes reward = new MixRes();

    @Override
    public void decode() {
        if (!StringUtils.isBlank(rewardStr)) {
            reward.parse(rewardStr);
        }
    }
}
