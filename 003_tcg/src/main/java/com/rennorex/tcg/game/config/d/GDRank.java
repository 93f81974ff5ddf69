/*
 * Holds ranking configuration: per-board size limits that initialize reads from parameters, the
 * index that marks an unranked entry, and ranking type codes. The limit fields are plain statics
 * that stay 0 until initialize runs, so initialize has to be called before any limit is read.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "排行榜")
public class GDRank {

    /**
     * Real rank positions start at 0, so -1 can never clash with an actual position.
     */
    @ApiField(note = "未上榜的序号", description = "序号本身是从0开始的")
    public static final int NONE_INDEX = -1;

    @ApiField(note = "排行榜记录最大数量 之 演武场")
    public static int ARENA_MAX;

    @ApiField(note = "排行榜记录最大数量 之 无尽轮回")
    public static int ENDLESS_MAX;

    @ApiField(note = "排行榜记录最大数量 之 图腾圣殿")
    public static int TOTEMPLE_MAX;

    @ApiField(note = "排行榜记录最大数量 之 玲珑塔")
    public static int TOWER_MAX;

    @ApiField(note = "排行榜记录最大数量 之 种族塔")
    public static int RTOWER_MAX_SIZE;

    public static int RTOWER_MAX_SIZE_DEFAULT = 100;

    @ApiField(note = "排行榜记录最大数量 之 冒险")
    public static int ADVENTURE_MAX;

    @ApiField(note = "排行榜记录最大数量 之 等级")
    public static int LEVEL_MAX;

    @ApiField(note = "排行榜记录最大数量 之 战力")
    public static int POWER_MAX;

    @ApiField(note = "排行榜记录最大数量 之 命格副本")
    public static int BIRTH_CHART_MAX;

    @ApiField(note = "排行榜记录最大数量 之 战力冲刺", description = "历史最高战力")
    public static int POWER_SPRINT_MAX;

    @ApiField(note = "排行榜记录最大数量 之 冠军赛")
    public static int CHAMPION_MAX;

    @ApiField(note = "排行榜记录最大数量 之 全服BOSS")
    public static int ZONE_BOSS_MAX;






    @ApiClass(note = "排行榜类型枚举")
    public static class Type {

        @ApiField(note = "战力排行榜")
        public static final int POWER = 1;

        @ApiField(note = "跨服战力排行榜")
        public static final int CROSS_POWER = 2;

    }

    /**
     * Each limit reads an integer parameter by numeric key and passes a fallback value, which is
     * 100 for most boards.
     */
    public static void initialize(){

        ARENA_MAX = GDParamTool.getInt(15001, 100);

        ENDLESS_MAX = GDParamTool.getInt(15002 , 100);

        TOTEMPLE_MAX = GDParamTool.getInt(15003, 100);

        TOWER_MAX = GDParamTool.getInt(15004, 100);

        ADVENTURE_MAX = GDParamTool.getInt(15005, 100);

        LEVEL_MAX = GDParamTool.getInt(15011, 100);

        POWER_MAX = GDParamTool.getInt(15006, 100);

        BIRTH_CHART_MAX = GDParamTool.getInt(15007, 100);

        POWER_SPRINT_MAX = GDParamTool.getInt(15008, 100);

        // The champion board is the only one here whose fallback is 128 instead of 100.
        CHAMPION_MAX = GDParamTool.getInt(15009, 128);

        ZONE_BOSS_MAX = GDParamTool.getInt(15010, 100);

        // The race tower board takes its fallback from RTOWER_MAX_SIZE_DEFAULT (100), a separate
        // mutable field, rather than from a literal.
        RTOWER_MAX_SIZE = GDParamTool.getInt(15011, RTOWER_MAX_SIZE_DEFAULT);

    }
}
