/*
 * Holds the tree's fruit timing, the daily watering and fertilizing allowances and their gem
 * costs, the experience gained from fertilizing, and the first-harvest reward settings. initialize
 * fills all of them except the fixed CHEAT_POS.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 菩提树
 */
@ApiClass(note = "菩提树")
public class GDBodhiTree {

    @ApiField(note = "果实结果所需毫秒数", description = "")
    public static long HARVEST_MS;

    @ApiField(note = "每日免费浇水次数", description = "")
    public static int FREE_WATER;

    @ApiField(note = "每日可购买浇水次数", description = "")
    public static int PAY_WATER_TIME;

    @ApiField(note = "购买浇水次数元宝消耗", description = "")
    public static int WATER_M1;

    @ApiField(note = "浇水后果实加速毫秒数", description = "")
    public static long WATER_MS_FAST;

    @ApiField(note = "每日免费施肥次数", description = "")
    public static int FREE_FERTILIZE;

    @ApiField(note = "每日可购买施肥次数", description = "")
    public static int PAY_FERTILIZE_TIME;

    @ApiField(note = "施肥元宝消耗", description = "")
    public static int FERTILIZE_M1;

    @ApiField(note = "施肥增加经验", description = "")
    public static int FERTILIZE_EXP;

    @ApiField(note = "初次结果的作弊奖励", description = "")
    public static int CHEAT_REWARD_TID;

    @ApiField(note = "初次结果的位置", description = "")
    public static final int CHEAT_POS = 1;

    public static void initialize() {

        // The parameter is multiplied by 3600 * 1000, so it is read as hours and stored in
        // milliseconds: the default 6 becomes 21,600,000 ms. WATER_MS_FAST below is converted the
        // same way, so its default 1 becomes 3,600,000 ms.
        GDBodhiTree.HARVEST_MS = GDParamTool.getLong(26000, 6) * 3600 * 1000;
        GDBodhiTree.FREE_WATER = GDParamTool.getInt(26001, 1);
        GDBodhiTree.PAY_WATER_TIME = GDParamTool.getInt(26002, 1);
        GDBodhiTree.WATER_M1 = GDParamTool.getInt(26003, 100);
        GDBodhiTree.WATER_MS_FAST = GDParamTool.getLong(26004, 1) * 3600 * 1000;
        GDBodhiTree.FREE_FERTILIZE = GDParamTool.getInt(26005, 1);
        GDBodhiTree.PAY_FERTILIZE_TIME = GDParamTool.getInt(26006, 1);
        GDBodhiTree.FERTILIZE_M1 = GDParamTool.getInt(26007, 100);
        GDBodhiTree.FERTILIZE_EXP = GDParamTool.getInt(26008, 20);
        // CHEAT_REWARD_TID comes from key 26009, while the position it pairs with stays at the
        // constant 1.
        GDBodhiTree.CHEAT_REWARD_TID = GDParamTool.getInt(26009, 1);
    }

}
