/*
 * Holds one row of the reward sheet: parse copies the reward ID, raw reward text and total points
 * out of a sheet row, and decode turns that text into a MixRes.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "国战名望奖励")
public class CwTaskRwdRow extends ERow {

    @ApiField(note = "奖励ID")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @ApiField(note = "总积分")
    public int point;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Both id and tid read the same 奖励ID column and fall back to 0. decode reads rewardStr, so
        // parse must run before it.
        id = xr.getInteger("奖励ID", 0);
        tid = xr.getInteger("奖励ID", 0);
        rewardStr = xr.getString("奖励");
        point = xr.getInteger("总积分", 0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
