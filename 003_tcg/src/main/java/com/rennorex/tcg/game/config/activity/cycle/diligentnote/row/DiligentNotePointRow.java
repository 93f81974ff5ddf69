/*
 * Holds one points threshold of a 勤学笔记 reward group, with a basic reward and an advanced reward.
 * parse reads the raw columns, and decode turns each non-blank reward string into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 积分对应的奖励
 */
@ApiClass(note = "暑期大作战积分奖励")
public class DiligentNotePointRow extends ERow {

    /** 积分 */
    @ApiField(note = "积分")
    public long point;
    /** 基础奖励 */
    @ApiField(note = "基础奖励")
    private String rewardStr;
    /** 进阶奖励 */
    @ApiField(note = "进阶奖励")
    private String advanceRewardStr;
    /** 分组 */
    @ApiField(note = "分组")
    public int pointGroupId;

    /**
     * Built by decode. Each field stays null when its source cell is blank, so one threshold may
     * have only a basic reward or only an advanced reward.
     */
    public MixRes reward, advanceReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        point = xr.getLong("积分", 0L);
        rewardStr = xr.getString("基础奖励");
        advanceRewardStr = xr.getString("进阶奖励");
        pointGroupId = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        // The two rewards are decoded independently, so a blank basic reward does not prevent the
        // advanced reward from being built.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }
        if (StringUtils.isNotBlank(advanceRewardStr)) {
            advanceReward = new MixRes();
            advanceReward.parse(advanceRewardStr);
        }
    }
}
