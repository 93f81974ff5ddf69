/*
 * Holds one reward row of the activity, keyed by reward group and day, and decodes its reward text
 * into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.accpay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "积天豪礼奖励")
public class CycleAccPayRwdRow extends ERow {

    @ApiField(note = "模板id")
    public int tid;
    @ApiField(note = "天数")
    public int day;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "奖励分组")
    public int group;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID",0);
        tid = xr.getInteger("ID",0);
        day = xr.getInteger("天数",0);
        rewardStr = xr.getString("奖励");
        group = xr.getInteger("奖励分组");
    }

    @Override
    public void decode() {
        // reward is never null after decode, and a blank reward string leaves it as a new,
        // unparsed MixRes. decode reads rewardStr, so parse must have set it first.
        reward = new MixRes();
        if (StringUtils.isNotBlank(rewardStr)) {
            reward.parse(rewardStr);
        }
    }
}
