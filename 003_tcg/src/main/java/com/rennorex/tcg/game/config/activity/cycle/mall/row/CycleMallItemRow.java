/*
 * Holds one goods row of the day-count mall: price, purchase limit, reward, mall group and level
 * bounds. parse copies the cells, and decode builds reward from rewardStr.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="循环商城商品")
public class CycleMallItemRow extends ERow {
    @ApiField(note = "商品id")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "价格")
    public int rmb;
    @ApiField(note = "限购数量")
    public int limit;
    @ApiField(note = "商店分组")
    public int mallGroup;
    @ApiField(note = "主角等级下限")
    public int levelMin;
    @ApiField(note = "主角等级上限")
    public int levelMax;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // The ID cell fills both id and tid. limit defaults to 0 and the level bounds to -1.
        this.tid = xr.getInteger("ID", 0);
        this.rmb = xr.getInteger("价格", 0);
        this.limit = xr.getInteger("限购数量", 0);
        this.rewardStr = xr.getString("奖励");
        this.mallGroup = xr.getInteger("商店分组", 0);
        this.levelMin = xr.getInteger("主角等级下限", -1);
        this.levelMax = xr.getInteger("主角等级上限", -1);
    }

    @Override
    public void decode() {
        // reward stays null until this runs; rewardStr is not checked for blank.
        this.reward = new MixRes(rewardStr);
    }
}
