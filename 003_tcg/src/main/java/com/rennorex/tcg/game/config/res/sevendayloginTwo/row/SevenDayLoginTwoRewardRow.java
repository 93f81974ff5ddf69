/*
 * Reads a row with separate id and day columns plus one reward string; decode builds the MixRes
 * directly through its string constructor.
 */
package com.rennorex.tcg.game.config.res.sevendayloginTwo.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "狂欢七天乐奖励")
public class SevenDayLoginTwoRewardRow extends ERow {
    @ApiField(note = "天数")
    public int day;
    @ApiField(note = "奖励")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id=xr.getInteger("ID",0);
        this.day=xr.getInteger("天数",0);
        this.rewardStr=xr.getString("奖励");
    }

    @Override
    public void decode() {
        // Unlike the login row, there is no blank check here, so whatever getString returned for
        // an empty cell goes straight to the MixRes constructor.
        reward=new MixRes(rewardStr);
    }

}
