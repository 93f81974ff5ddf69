/*
 * Celestial maze settings. Some values are compile-time constants, such as the 2-day cycle, item
 * ids and the minimum hire star level. Others stay at zero until initialize loads them from
 * parameters 29001–29005, 29101 and 28902. CellType holds the byte codes for maze cells and two
 * classifiers that group them.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "天界迷宫")
public class GDMaze {

    @ApiField(note = "天界迷宫周期", description = "天数")
    public static final int CYCLE = 2;

    @ApiField(note = "天界迷宫初始层数", description = "")
    public static final int INIT_FLOOR = 1;

    /**
     * This and the other non-final fields are zero or 0.0 until initialize runs.
     */
    @ApiField(note = "符诏刷新数量", description = "")
    public static int FUZHAO_NUM;

    @ApiField(note = "商店商品数量", description = "")
    public static int SHOP_ITEM_NUM;

    @ApiField(note = "灵泉恢复的比例", description = "")
    public static double SPRING_HEAL_RATE;

    /**
     * Held as a fraction of health. The default 0.7 matches the 70% in the description.
     */
    @ApiField(note = "复活圣殿恢复的比例", description = "没有英雄复活则恢复血量最低的英雄70%的血")
    public static double RESPAWN_HEAL_RATE;

    @ApiField(note = "女娲石的物品ID", description = "")
    public static final int NUWA_STONE_TID = 100045;

    @ApiField(note = "使用女娲石后带来的技能id", description = "使用女娲石后的下一场战斗生效")
    public static final int NUWA_STONE_SKILL = 400001;

    @ApiField(note = "迷宫战令积分物品ID", description = "")
    public static final int MAZE_WAR_ORDER_POINT_TID = 100209;

    @ApiField(note = "购买战令元宝消耗", description = "")
    public static int POINT_M1_CONSUME;

    @ApiField(note = "单次购买积分增加", description = "")
    public static int POINT_NUM_ADD;

    @ApiField(note = "雇佣英雄的最低星级", description = "")
    public static final int HIER_STAR_MIN = 5;

    /**
     * Default 0.05 from initialize.
     */
    @ApiField(note = "真人怪战力波动比例", description = "")
    public static double POWER_RATE;

    @ApiClass(note = "天界迷宫-格子类型")
    public static class CellType {

        @ApiField(note = "空格子", description = "")
        public static final byte BLANK = 0;

        @ApiField(note = "天兵", description = "普通怪物")
        public static final byte GUARD = 1;

        @ApiField(note = "天将", description = "精英怪物")
        public static final byte ELITE_GUARD = 2;

        @ApiField(note = "天帅", description = "BOSS")
        public static final byte BOSS = 3;

        @ApiField(note = "符诏", description = "选技能")
        public static final byte FUZHAO = 4;

        @ApiField(note = "摘星楼", description = "援助英雄")
        public static final byte AID_HERO = 5;

        @ApiField(note = "灵泉", description = "回血")
        public static final byte HEAL = 6;

        @ApiField(note = "复活圣殿", description = "复活")
        public static final byte REVIVE = 7;

        @ApiField(note = "坊市", description = "商店")
        public static final byte MALL = 8;

        /**
         * 初始类型格子
         */
        public static boolean isInitCell(int cellType) {
            switch (cellType) {
                case BLANK:
                case GUARD:
                case ELITE_GUARD:
                case BOSS:
                case AID_HERO:
                case HEAL:
                case REVIVE:
                case MALL:
                    return true;

                default:
                    return false;
            }
        }

        /**
         * 战斗类型格子
         */
        public static boolean isFightCell(int cellType) {
            switch (cellType) {
                case GUARD:
                case ELITE_GUARD:
                case BOSS:
                    return true;

                default:
                    return false;
            }
        }
    }

    @ApiClass(note = "天界迷宫-星宿图")
    public static class StarChart {

        @ApiField(note = "迷雾之尘id")
        public static final int DUST_TID = 200018;

    }

    /**
     * Each assignment is independent, so their order does not matter. The second argument of each
     * GDParamTool call is the value used by default.
     */
    public static void initialize() {
        FUZHAO_NUM = GDParamTool.getInt(29001, 3);
        SHOP_ITEM_NUM = GDParamTool.getInt(29002, 4);
        SPRING_HEAL_RATE = GDParamTool.getDouble(29003, 0.3);
        RESPAWN_HEAL_RATE = GDParamTool.getDouble(29004, 0.7);
        POWER_RATE = GDParamTool.getDouble(29005, 0.05);
        POINT_M1_CONSUME = GDParamTool.getInt(29101, 400);
        POINT_NUM_ADD = GDParamTool.getInt(28902, 400);
    }

}
