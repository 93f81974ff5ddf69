/*
 * One reward row of the first-charge sheet. parse reads only the raw columns. decode then turns
 * the reward text into a MixRes, so reward stays null until decode has run.
 */
package com.rennorex.tcg.game.config.firstCharge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "超级首充奖励")
public class FirstChargeRewardRow extends ERow {
    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "档位")
    public int type;

    @ApiField(note = "登录天数")
    public int loginDays;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.tid = xr.getInteger("ID");
        this.rewardStr = xr.getString("奖励");
        this.type = xr.getInteger("档位");
        this.loginDays = xr.getInteger("登录天数");
    }

    @Override
    public void decode() {
    // Once decode has run, reward is never null; a blank reward text leaves it as an empty MixRes.
    reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            reward.parse(rewardStr);
        }
    }
}
