/*
 * One guaranteed-reward row for a summon type. The times field holds the count of summons within
 * which the reward is guaranteed. decode turns the reward string into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 保底
 */

public class TurkeyCheatRow extends ERow {
    @ApiField(note = "前多少次必得")
    public int times;

    @ApiField(note = "奖励道具")
    private String rewardStr;

    @ApiField(note = "召唤类型")
    public int type;

    @ApiField(note = "是否公告")
    public boolean announce;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.times = xr.getInteger("前多少次必得");
        this.rewardStr = xr.getString("奖励道具");
        this.type = xr.getInteger("召唤类型", 0);
        this.announce = xr.getBoolean("是否公告", false);
    }

    /**
     * A blank reward string leaves reward as null.
     */
    @Override
    public void decode() {
        if (StringUtils.isNotBlank(this.rewardStr)) {
            reward = new MixRes(this.rewardStr);
        }
    }
}
