/*
 * Row of the national-day login table, keyed by group and sign-in day. parse stores the raw reward
 * strings, and decode turns each non-blank one into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class NationalDayLoginRow extends ERow {
    @ApiField(note = "签到天数")
    public int day;

    @ApiField(note = "签到奖励")
    private String rewardStr;

    @ApiField(note = "追加奖励")
    private String extraStr;

    @ApiField(note = "分组")
    public int groupId;

    public MixRes reward;

    public MixRes extraReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Missing ID, day and group are read with a default of 0.
        id = xr.getInteger("ID",0);
        day = xr.getInteger("签到天数",0);
        rewardStr = xr.getString("签到奖励");
        extraStr = xr.getString("追加奖励");
        groupId = xr.getInteger("分组",0);
    }

    @Override
    public void decode() {
        // reward and extraReward stay null when their cell is blank, so readers must check for
        // null before granting either one.
        if(StringUtils.isNotBlank(rewardStr)){
            reward = new MixRes();
            reward.parse(rewardStr);
        }
        if(StringUtils.isNotBlank(extraStr)){
            extraReward = new MixRes();
            extraReward.parse(extraStr);
        }
    }
}
