/*
 * Holds the starting capacity of each bag kind and the hero-bag expansion settings as static
 * fields. All of them stay at zero until initialize copies them from GDParamTool lookups. Code
 * that reads these fields therefore needs initialize to have run first, and nothing here
 * recomputes them later.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 背包相关的全局数据
 */
@ApiClass(note = "背包")
public class GDBag {

    @ApiClass(note = "背包-初始容量配置")
    public static class Capcity {

        @ApiField(note = "英雄背包de初始容量")
        public static int HERO;

        @ApiField(note = "装备背包de初始容量")
        public static int EQUIP;

        @ApiField(note = "道具背包de初始容量")
        public static int PROP;

        @ApiField(note = "碎片背包de初始容量")
        public static int FRAGMENT;

        @ApiField(note = "符文背包de初始容量")
        public static int RUNE;

        @ApiField(note = "兽魂背包de初始容量")
        public static int BIRTH_CHART;

        @ApiField(note = "仙器背包de初始容量")
        public static int FAIRT;

        @ApiField(note = "仙器碎片背包de初始容量")
        public static int FAIRT_FRAGMENT;
        
        @ApiField(note = "藏品背包de初始容量")
        public static int Collection;
        
    }

    @ApiClass(note = "背包-扩展参数")
    public static class Expand {

        @ApiField(note = "扩展英雄背包消耗元宝基础值")
        public static int M1_OFFSET;

        @ApiField(note = "扩展英雄背包消耗元宝递增值")
        public static int M1_COEF;

        @ApiField(note = "英雄背包最多扩容次数")
        public static int HERO_BAG_EXPAND_MAX;

        @ApiField(note = "每购买X次，消耗元宝会递增1次")
        public static int BUY_N;

        @ApiField(note = "一次购买扩展英雄背包格子数")
        public static int ADD_N;
    }

    /**
     * Each field gets GDParamTool.getInt with its own key and a second argument: 30 for most bags,
     * 999 for the FAIRT pair, 0 for the cost and count settings and 100 for the expansion cap.
     * Collection is filled last, from key 309; each assignment is independent, so its place in the
     * sequence does not affect the others.
     */
    public static void initialize() {
        Capcity.HERO = GDParamTool.getInt(301, 30);
        Capcity.EQUIP = GDParamTool.getInt(302, 30);
        Capcity.PROP = GDParamTool.getInt(303, 30);
        Capcity.FRAGMENT = GDParamTool.getInt(304, 30);
        Capcity.RUNE = GDParamTool.getInt(305, 30);
        Capcity.BIRTH_CHART = GDParamTool.getInt(306, 30);
        Capcity.FAIRT = GDParamTool.getInt(307,999);
        Capcity.FAIRT_FRAGMENT = GDParamTool.getInt(308,999);

        Expand.M1_OFFSET = GDParamTool.getInt(310, 0);
        Expand.M1_COEF = GDParamTool.getInt(311, 0);
        Expand.HERO_BAG_EXPAND_MAX = GDParamTool.getInt(312, 100);
        Expand.BUY_N = GDParamTool.getInt(390, 0);
        Expand.ADD_N = GDParamTool.getInt(391, 0);
        
        Capcity.Collection = GDParamTool.getInt(309,30);
    }

}
