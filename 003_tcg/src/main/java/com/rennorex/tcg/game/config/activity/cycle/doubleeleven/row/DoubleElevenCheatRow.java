/*
 * One reward row tied to a times count. parse stores the reward text, and decode builds the MixRes
 * from it.
 */
package com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class DoubleElevenCheatRow extends ERow {

    @ApiField(note = "前多少次必得")
    public int times;

    @ApiField(note = "奖励道具")
    private String rewardStr;

    /**
     * Null when the reward cell is blank or before decode runs, so callers must check it first.
     */
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.times = xr.getInteger("前多少次必得");
        this.rewardStr = xr.getString("奖励道具");
    }

    @Override
    public void decode() {
        if(StringUtils.isNotBlank(this.rewardStr)) {
            this.reward = new MixRes(this.rewardStr);
        }
    }

}
