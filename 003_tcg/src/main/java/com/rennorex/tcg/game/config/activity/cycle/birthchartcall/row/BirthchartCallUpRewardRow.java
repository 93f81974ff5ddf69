/*
 * One prayer-reward row tying a reward to a required prayer count within a reward group, with the
 * reward parsed into a MixRes in decode.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="兽魂UP祈祷奖励")
public class BirthchartCallUpRewardRow extends ERow {

    @ApiField(note="奖励ID")
    public int tid;

    @ApiField(note="奖励")
    private String rewardStr;

    @ApiField(note="祈祷次数")
    public int callNum;

    @ApiField(note="奖励分组")
    public int callRewardGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID",0);
        // tid is read from the ID column as well, so it matches id.
        this.tid = xr.getInteger("ID",0);
        this.rewardStr = xr.getString("奖励");
        this.callNum = xr.getInteger("祈祷次数",0);
        this.callRewardGroup = xr.getInteger("奖励分组",0);
    }

    /**
     * reward stays null until decode builds it from the string read in parse.
     */
    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }

}
