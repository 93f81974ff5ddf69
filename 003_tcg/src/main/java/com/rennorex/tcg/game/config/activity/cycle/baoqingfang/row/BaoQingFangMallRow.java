/*
 * Holds one shop item of the draw event. parse reads the id, daily limit and shop id, each
 * defaulting to 0. decode builds the MixRes reward from the content text, and reward stays null
 * until then.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class BaoQingFangMallRow extends ERow {

    @ApiField(note = "商品内容")
    private String rewardStr;

    @ApiField(note = "每日限购")
    public int limitNum;

    @ApiField(note = "商店ID")
    public int mallGroup;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        rewardStr = xr.getString("商品内容");
        limitNum = xr.getInteger("每日限购", 0);
        mallGroup = xr.getInteger("商店ID", 0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
