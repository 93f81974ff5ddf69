/*
 * Mail settings: a mailbox size limit and a retention time loaded by initialize(), plus the fixed
 * mail template ids. The template ids are grouped by feature in numeric blocks, such as
 * 50001–50009 for guild mails, 51001–51004 for arena mails and 93001–93005 for camp war boards. A
 * new template belongs in its feature's block, using an id not already taken.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "邮件")
public class GDMail {

    /**
     * Loaded from parameter 1001 with a default of 99; it reads 0 until initialize() runs.
     */
    @ApiField(note = "邮件最大数量")
    public static int MAX_NUM;

    /**
     * Stored in milliseconds, while the parameter is given in days; the conversion happens in
     * initialize().
     */
    @ApiField(note = "邮件最长保留时间", description = "毫秒数")
    public static long MAX_TIME;

    /**
     * Every id in this class must stay unique, and some blocks leave gaps. Check the whole list
     * before adding a new id.
     */
    @ApiClass(note = "邮件-模板ID")
    public static class Tid {

        @ApiField(note = "仙盟击杀奖励")
        public static final int GUILD_BOSS_KILL = 50001;

        @ApiField(note = "仙盟BOSS排行榜奖励")
        public static final int GUILD_BOSS_RANK = 50002;

        @ApiField(note = "仙盟等级提升")
        public static final int GUILD_LEVEL_UP = 50003;

        @ApiField(note = "加入仙盟申请成功")
        public static final int JOIN_GUILD_SUCCESS = 50004;

        @ApiField(note = "加入仙盟申请失败")
        public static final int JOIN_GUILD_FAIL = 50005;

        @ApiField(note = "仙盟红包剩余退还")
        public static final int RETURN_RED_BAG = 50006;

        @ApiField(note = "仙盟BOSS重复击杀")
        public static final int REPEAT_KILL = 50007;

        @ApiField(note = "仙盟会长自动转移")
        public static final int PRESIDENT_AUTO_TRANSFER = 50008;

        @ApiField(note = "仙盟解散")
        public static final int GUILD_DISMISS = 50009;

        /**
         * The arena block runs from daily rank and participation rewards to season rank and
         * participation rewards.
         */
        @ApiField(note = "演武场每日排行奖励")
        public static final int ARENA_RANK_DAILY = 51001;

        @ApiField(note = "演武场每日参与奖励")
        public static final int ARENA_DAILY = 51002;

        @ApiField(note = "演武场赛季奖励")
        public static final int ARENA_RANK_SEASON = 51003;

        @ApiField(note = "演武场赛季参与奖励")
        public static final int ARENA_SEASON = 51004;

        @ApiField(note = "排行榜[无尽轮回]奖励")
        public static final int ENDLESS_RANK = 52001;

        @ApiField(note = "排行榜[图腾圣殿]奖励")
        public static final int TOTEM_RANK = 52002;

        @ApiField(note = "积天豪礼")
        public static final int ACC_PAY_GIFT = 53003;

        @ApiField(note = "每日累充")
        public static final int DAILY_CHARGE = 53004;

        @ApiField(note = "每日首充")
        public static final int DAILY_FIRST_CHARGE = 53005;

        @ApiField(note = "道具过期提醒")
        public static final int ITEM_EXPIRED = 54001;

        @ApiField(note = "道具即将过期提醒")
        public static final int ITEM_EXPIRED_NOTICE = 54002;

        /**
         * Ids 63001 to 64003 cover server-wide and cross-server ranking boards.
         */
        @ApiField(note = "全服boss排行榜")
        public static final int ZONE_BOSS_RANK = 63001;

        @ApiField(note = "跨服天梯排行榜")
        public static final int LADDER_RANK = 64001;

        @ApiField(note = "跨服竞技场排行榜")
        public static final int CROSS_PVP_RANK = 64002;

        @ApiField(note = "cross boss排行榜")
        public static final int CROSS_BOSS_RANK = 64003;

        @ApiField(note = "搜神记通关")
        public static final int SAINT_PASS = 66001;

        @ApiField(note = "天界迷宫开启通知")
        public static final int MAZE_NOTICE = 67001;

        @ApiField(note = "仙盟战排行榜奖励")
        public static final int GUILD_WAR_RANK_RWD = 70001;

        @ApiField(note = "洞天福地掠夺奖励")
        public static final int DT_ROB_RWD = 80000;

        @ApiField(note = "洞天福地被掠夺之后的奖励")
        public static final int DT_ROB_REMAIN_RWD = 80001;

        @ApiField(note = "洞天福地关闭时的奖励")
        public static final int DT_CLOSE_RWD = 80002;

        @ApiField(note = "玲珑塔自动扫荡奖励")
        public static final int TOWER_MOP_RWD = 81000;

        @ApiField(note = "国战积分榜")
        public static final int CW_CAMP_POINT = 93001;

        @ApiField(note = "国战英雄榜")
        public static final int CW_SEIZE_CITY = 93002;

        @ApiField(note = "国战杀敌榜")
        public static final int CW_KILL_NUM = 93003;

        @ApiField(note = "国战伤害榜")
        public static final int CW_DAMAGE = 93004;

        @ApiField(note = "国战挂机奖励")
        public static final int CW_HANG_RWD = 93005;

        /**
         * The highest id in the class, sitting alone in the 100000 block.
         */
        @ApiField(note = "开服红包排行榜")
        public static final int OPEN_PACKET_RAMK = 100001;

    }

    public static void initialize() {
        MAX_NUM = GDParamTool.getInt(1001, 99);
        // Converts days to milliseconds: the default 28 gives 28 × 24 × 3600 × 1000 =
        // 2,419,200,000. That is larger than the int maximum, hence the long field.
        MAX_TIME = GDParamTool.getLong(1002, 28) * 24 * 3600 * 1000;
    }

}
