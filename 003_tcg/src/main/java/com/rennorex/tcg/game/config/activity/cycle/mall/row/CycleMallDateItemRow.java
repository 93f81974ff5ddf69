/*
 * Holds one goods row of the natural-date mall: reward, price, yuanbao price, purchase limit, mall
 * group, and level and vip ranges. parse copies the cells, and decode then turns rewardStr into a
 * MixRes, so reward stays null until decode runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="自然日期商城商品")
public class CycleMallDateItemRow extends ERow {
    @ApiField(note = "ID")
    public int tid;

    @ApiField(note = "奖励")
    private String rewardStr;

    @ApiField(note = "价格")
    public int rmb;
    @ApiField(note = "限购数量")
    public int limitNum;
    @ApiField(note = "商店分组")
    public int mallGroup;
    @ApiField(note = "主角等级下限")
    public int levelMin;
    @ApiField(note = "主角等级上限")
    public int levelMax;
    @ApiField(note = "vip等级下限")
    public int vipMin;
    @ApiField(note = "vip等级上限")
    public int vipMax;
    @ApiField(note = "元宝购买价格")
    public int m1;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // The ID cell fills both id and tid.
        this.tid = xr.getInteger("ID", 0);
        this.rewardStr = xr.getString("奖励");
        this.limitNum = xr.getInteger("限购数量", 0);
        this.mallGroup = xr.getInteger("商店分组", 0);
        // Level and vip bounds are -1 when their cells are blank.
        this.levelMin = xr.getInteger("主角等级下限", -1);
        this.levelMax = xr.getInteger("主角等级上限", -1);
        this.vipMin = xr.getInteger("vip等级下限", -1);
        this.vipMax = xr.getInteger("vip等级上限", -1);
        this.rmb = xr.getInteger("价格", 0);
        // m1 is read from its own column, separate from rmb; both default to 0.
        this.m1 = xr.getInteger("元宝购买价格", 0);
    }

    @Override
    public void decode() {
        // There is no blank check here, so MixRes gets whatever string parse read.
        this.reward = new MixRes(rewardStr);
    }
}
