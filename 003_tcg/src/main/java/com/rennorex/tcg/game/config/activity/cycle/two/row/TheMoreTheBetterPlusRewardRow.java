/*
 * Holds one reward row of the enhanced more-the-better activity, keyed by summon count, round and
 * group. parse reads the columns, and decode builds reward from the text only when the text has
 * content.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class TheMoreTheBetterPlusRewardRow extends ERow {

    //召唤次数
    @ApiField(note = "召唤次数")
    public int times;

    //奖励
    @ApiField(note = "奖励")
    private String rewardStr;

    //轮次
    @ApiField(note = "轮次")
    public int turn;

    //分组
    @ApiField(note = "分组")
    public int rewardGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        // Every column here is read without a fallback value.
        id = xrw.getInteger("ID");
        times = xrw.getInteger("召唤次数");
        rewardStr = xrw.getString("奖励");
        turn = xrw.getInteger("轮次");
        rewardGroup = xrw.getInteger("分组");
    }

    @Override
    public void decode() {
        // A null, empty or whitespace-only reward string leaves reward null, so callers must check
        // it before use.
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes(rewardStr);
        }
    }
}
