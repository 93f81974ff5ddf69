/*
 * Holds one sign-in reward row for a given day and group. parse stores the raw reward strings, and
 * decode turns each non-blank one into its own MixRes. reward and extraReward stay null when their
 * cell is blank, so callers must null-check both.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class SumHoliCarnivalLoginRow extends ERow {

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
        id = xr.getInteger("ID", 0);
        day = xr.getInteger("签到天数", 0);
        rewardStr = xr.getString("签到奖励");
        extraStr = xr.getString("追加奖励");
        groupId = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(rewardStr)) {
            reward = new MixRes();
            reward.parse(rewardStr);
        }

        // The extra reward is decoded independently of the main one, so a row can have an extra
        // reward without a main reward, or the reverse.
        if (StringUtils.isNotBlank(extraStr)) {
            extraReward = new MixRes();
            extraReward.parse(extraStr);
        }
    }
}
