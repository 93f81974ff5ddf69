/*
 * One private-custom goods entry. parse reads the ID, base reward text, custom count, pool group,
 * limit and shop group, with 0 for missing numbers, and decode turns the reward text into a
 * MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "私人定制商品")
public class CustomGoodItemRow extends ERow{
    @ApiField(note = "奖励id")
    public int tid;

    @ApiField(note = "基础奖励")
    private String baseRewardStr;

    @ApiField(note = "定制奖励数量")
    public int customNum;

    @ApiField(note = "定制奖励池分组")
    public int customGroup;

    @ApiField(note = "限购")
    public int limit;

    @ApiField(note = "商店分组")
    public int mallGroup;

    public MixRes baseReward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        // super.parse runs first and id is set again after it, so the ID column decides id
        // whatever the parent assigned; tid reads the same column.
        super.parse(xrw);
        this.id = xrw.getInteger("ID", 0);
        this.tid = xrw.getInteger("ID", 0);
        this.baseRewardStr = xrw.getString("基础奖励");
        this.customNum = xrw.getInteger("定制奖励数量", 0);
        this.customGroup = xrw.getInteger("定制奖励池分组", 0);
        this.limit = xrw.getInteger("限购", 0);
        this.mallGroup = xrw.getInteger("商店分组", 0);
    }

    @Override
    public void decode() {
        // Unlike the Christmas tree reward row, there is no blank check here, so the reward text
        // goes to MixRes exactly as read.
        this.baseReward = new MixRes(this.baseRewardStr);
    }
}
