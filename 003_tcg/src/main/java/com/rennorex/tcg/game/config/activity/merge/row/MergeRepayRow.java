/*
 * Describes one repay tier that ties an rmb amount to a reward. parse keeps the reward text, and
 * decode builds the MixRes, so reward stays null until then.
 */
package com.rennorex.tcg.game.config.activity.merge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * @note 合服回馈
 */
@ApiClass(note = "合服回馈")
public class MergeRepayRow extends ERow {

    @ApiField(note = "奖励id")
    public int tid;
    @ApiField(note = "充值额度")
    public int rmb;
    @ApiField(note = "奖励")
    private String rewardStr;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both come from the ID column, so they are always equal.
        id = xr.getInteger("ID",0);
        tid = xr.getInteger("ID",0);
        // rmb is read with 0 as its fallback.
        rmb = xr.getInteger("充值额度",0);
        rewardStr = xr.getString("奖励");
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }

}
