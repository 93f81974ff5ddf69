/*
 * Shop configuration: numeric shop ids, byte codes for item kinds, refresh modes and refresh
 * periods, plus a lookup from shop id to display name. The GoldenMall fields start empty and are
 * filled only by initialize, which reads parameters 601–603 through GDParamTool. Call initialize
 * before any code reads GoldenMall, or it sees null and zero values.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "商店")
public class GDMall {

    @ApiField(note = "仙盟商店のID")
    public static final int GUILD_SHOP_ID = 33;

    @ApiClass(note = "商品类型枚举")
    public static class ItemType {

        @ApiField(note = "默认刷新的商品")
        public static final byte T0 = 0;

        @ApiField(note = "首次刷新作弊商品")
        public static final byte T1 = 1;

        @ApiField(note = "动态加入的商品")
        public static final byte T2 = 2;
    }

    @ApiClass(note = "刷新方式枚举")
    public static class RefreshType {

        @ApiField(note = "不刷新")
        public static final byte T0 = 0;

        @ApiField(note = "免费刷新")
        public static final byte T1 = 1;

        @ApiField(note = "有偿刷新")
        public static final byte T2 = 2;
    }

    @ApiClass(note = "刷新周期枚举")
    public static class RefreshTimeType {

        @ApiField(note = "小时")
        public static final byte T1 = 1;

        @ApiField(note = "天")
        public static final byte T2 = 2;

        @ApiField(note = "周")
        public static final byte T3 = 3;

        @ApiField(note = "月")
        public static final byte T4 = 4;
    }

    @ApiField(note = "藏宝阁id", description = "原来的精灵商店")
    public static final int TREASHURE_SHOP_ID = 60;

    /**
     * 获得商店名字
     */
    public static String getMallName(int mallId) {
        // Cases 33 and 60 must stay in step with GUILD_SHOP_ID and TREASHURE_SHOP_ID. Any id not
        // listed, such as 99, falls to the default branch. That branch returns a name with the id
        // embedded, so this method never returns null.
        switch (mallId) {
            case 10:
                return "道具商店";
            case 20:
                return "英雄商店";
            case 31:
                return "秘境商店";
            case 32:
                return "演武商店";
            case 33:
                return "仙盟商店";
            case 34:
                return "寻宝商店";
            case 35:
                return "段位商店";
            case 40:
                return "技能商店";
            case 50:
                return "皮肤商店";
            case 60:
                return "藏宝阁";
            case 70:
                return "演武场挑战券";
            case 80:
                return "知命商店";
            default:
                return "未知商店(id=" + mallId + ")";
        }
    }

    @ApiClass(note = "商店-金币商店", description = "")
    public static class GoldenMall {

        /**
         * The cycle is kept as the raw parameter string, with default "2:1:0,9,19", and is not
         * parsed here.
         */
        @ApiField(note = "金币商店刷新周期")
        public static String GOLD_MALL_CYCLE;

        @ApiField(note = "点石成金活动开启时 宝箱增加的可购买次数")
        public static int GOLDEN_TOUCH_EXTRA_TIME;

        @ApiField(note = "点石成金活动开启时 增加购买次数的宝箱id")
        public static List<Integer> ACTIVITY_BOX_TIDS;
    }

    /**
     * Each call builds a new list, so calling it again replaces the box ids rather than adding to
     * them.
     */
    public static void initialize() {
        GoldenMall.GOLD_MALL_CYCLE = GDParamTool.getString(601, "2:1:0,9,19");
        GoldenMall.GOLDEN_TOUCH_EXTRA_TIME = GDParamTool.getInt(602, 9);
        GoldenMall.ACTIVITY_BOX_TIDS = new ArrayList<>();
        // The default "2,3" splits into two pieces and gives the list [2, 3]. An empty or
        // non-numeric piece makes Integer.parseInt throw NumberFormatException, and the list keeps
        // only the ids added before it.
        String[] boxArray = GDParamTool.getString(603, "2,3").split(",");
        for (String str : boxArray) {
            GoldenMall.ACTIVITY_BOX_TIDS.add(Integer.parseInt(str));
        }
    }

}
