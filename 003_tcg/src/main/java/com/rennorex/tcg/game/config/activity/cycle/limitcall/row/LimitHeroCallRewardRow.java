/*
 * Maps one count-reward row: the summon count that earns it, its group and its reward, which
 * decode parses into MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "限定英雄召唤奖励")
public class LimitHeroCallRewardRow extends ERow {
    @ApiField(note = "奖励tid")
    public int tid;
    @ApiField(note = "召唤次数")
    public int callTime;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "分组")
    public int group;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID",-1);
        tid = xrw.getInteger("ID",-1);
        callTime = xrw.getInteger("召唤次数",1);
        rewardStr = xrw.getString("奖励");
        // A blank group reads as -1.
        group = xrw.getInteger("分组",-1);
    }

    @Override
    public void decode() {
        // Starts from an empty MixRes and parses only non-blank text, so a blank reward cell
        // yields an empty reward instead of parsing empty input.
        reward = new MixRes();
        if(StringUtils.isNotBlank(rewardStr)){
            reward.parse(rewardStr);
        }
    }
}
