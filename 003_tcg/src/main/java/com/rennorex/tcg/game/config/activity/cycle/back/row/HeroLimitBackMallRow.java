/*
 * Holds one shop item of the rollback event. parse reads the id, limit and group after the base
 * parse. decode later turns the reward text into a MixRes, so reward stays null until decode runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限时回退商店")
public class HeroLimitBackMallRow extends ERow {

    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "限购")
    public int limit;

    @ApiField(note = "商店分组")
    public int mallGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // id and tid share the ID column, which defaults to 0. tid is the value the mall sheet
        // returns for a group.
        id = xrw.getInteger("ID",0);

        tid = xrw.getInteger("ID",0);
        rewardStr = xrw.getString("奖励");
        limit = xrw.getInteger("限购",0);
        mallGroup = xrw.getInteger("商店分组",0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
