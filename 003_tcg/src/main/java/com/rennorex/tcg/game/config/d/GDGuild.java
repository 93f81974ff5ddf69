/*
 * Holds the guild system's settings. Fixed constants cover positions, active-task ids, log text
 * ids and skill tuning. Mutable static fields cover the basic rules, recruiting, red envelopes and
 * the boss, and they stay zero or null until initialize fills them. initialize reads each mutable
 * value through GDParamTool by a numeric key, alongside the literal written next to it, so it must
 * run before any code reads those nested fields. position is the only nested class with logic:
 * check validates a position byte and des turns it into display text.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 公会系统的配置：公共常量
 *
 */
@ApiClass(note = "公会")
public class GDGuild {
    /**
     * These are compile-time constants that initialize does not load, so changing them needs a
     * rebuild rather than a config change.
     */
    @ApiField(note = "公会-自动解散的天数")
    public static final int GUILD_AUTO_REMOVE_DAY = 15;
    @ApiField(note = "公会-自动解散的等级")
    public static final int GUILD_AUTO_REMOVE_LEVEL = 1;

    @ApiClass(note = "公会-公会职位 ")
    public static final class position {
        @ApiField(note = "成员")
        public static final byte MEMBER = 0;
        @ApiField(note = "副会长")
        public static final byte VICE_PRESIDENT = 1;
        @ApiField(note = "会长")
        public static final byte PRESIDENT = 2;

        /**
         * Lists every valid position, and check scans it, so a new position must be added here as
         * well as in des.
         */
        public static final byte[] all = {MEMBER, VICE_PRESIDENT, PRESIDENT};

        /**
         * Does a linear scan over all and returns true only for 0, 1 or 2; check((byte) 3) or any
         * negative byte gives false.
         */
        public static boolean check(byte pos) {
            for (byte p : all) {
                if (p == pos) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Maps a position byte to its display text; any byte outside 0–2 falls to the default text
         * instead of throwing.
         */
        public static String des(byte pos) {
            switch (pos) {
                case MEMBER:
                    return "成员";
                case VICE_PRESIDENT:
                    return "副掌门";
                case PRESIDENT:
                    return "掌门";
                default:
                    return "未知职位";
            }
        }
    }

    @ApiClass(note = "公会-公会基础 ")
    public static final class basic {
        @ApiField(note = "创建公会VIP等级要求")
        public static int VIP_LEVEL_REQUIRED;
        @ApiField(note = "公会初始等级")
        public static int INITIALIZE_GUILD_LEVEL;
        @ApiField(note = "创建公会费用m1（钻石）")
        public static int CREATE_COST_M1;
        @ApiField(note = "公会改名费用m1（钻石）")
        public static int CHANGE_NAME_COST_M1;
        @ApiField(note = "公会名称最少字数")
        public static int NAME_LENGTH_MIN;
        @ApiField(note = "公会名称最多字数")
        public static int NAME_LENGTH_MAX;
        @ApiField(note = "公告字数上限")
        public static int DECLARATION_LENGTH_MAX;
        @ApiField(note = "默认公告")
        public static String DEFAULT_DECLARATION;
        /**
         * Both punish values are in seconds: the literals in initialize give 3600 (one hour) for
         * the first day and 43200 (twelve hours) after it.
         */
        @ApiField(note = "首日离开公会的惩罚时间（秒）")
        public static long FIRST_DAY_PUNISH_SECOND;
        @ApiField(note = "开服第二天以后离开公会的惩罚时间（秒）")
        public static long PUNISH_SECOND;
        @ApiField(note = "同一时间申请加入公会的数量上限")
        public static int APPLY_GUILD_NUM_MAX;
        @ApiField(note = "单个公会申请的保留时间（小时）")
        public static int APPLY_KEEP_HOUR;
        @ApiField(note = "公会日志最大条数")
        public static int LOG_NUM_MAX;
        @ApiField(note = "公会技能单个职业首次重铸的费用m1（钻石）")
        public static int RESET_SKILL_COST_M1;
        @ApiField(note = "公会技能重铸——金币返还比例")
        public static double M0_RETURN_RATIO;
        @ApiField(note = "触发会长职位自动移交的天数")
        public static long AUTO_TRANSFER_DAY;
        @ApiField(note = "新区自动创建的公会数量")
        public static int GUILD_NUM;
    }

    @ApiClass(note = "公会-公会招募 ")
    public static final class recruit {
        @ApiField(note = "每日公会招募次数上限")
        public static int DAILY_RECRUIT_NUM_MAX;
        @ApiField(note = "每日公会招募免费次数")
        public static int DAILY_FREE_RECRUIT_TIME;
        @ApiField(note = "公会有偿招募费用m1(钻石)")
        public static int RECRUIT_COST_M1;
        /**
         * The value is in seconds; the literal 1 * 60 * 60 in initialize gives 3600, one hour.
         */
        @ApiField(note = "距离上次招募的最小时间间隔（秒)")
        public static int RECRUIT_INTERVAL_SECEND_MIN;
    }

    @ApiClass(note = "公会-公会红包 ")
    public static final class redEnvelope {
        @ApiField(note = "公会红包过期时间（小时）")
        public static int RED_ENVELOPE_KEEP_HOUR;
        @ApiField(note = "红包保底系数")
        public static double GUARANTEE_COEFFICIENT;
        @ApiField(note = "红包随机数的离散程度")
        public static double DISPERSION_COEFFICIENT;
        @ApiField(note = "玩家每日抢红包的最大次数")
        public static int MAX_DRAW_TIME;
    }

    /**
     * Byte codes for the task refresh period: t0 for daily and t1 for weekly, as the notes state.
     */
    @ApiClass(note = "公会-公会活跃任务刷新周期类型 ")
    public static final class refreshType {
        @ApiField(note = "每日刷新")
        public static final byte t0 = 0;
        @ApiField(note = "每周刷新")
        public static final byte t1 = 1;
    }

    /**
     * The task ids are not contiguous (1, 2, 3, 8), so a new id cannot be assumed from the
     * sequence.
     */
    @ApiClass(note = "公会-公会活跃任务ID ")
    public static final class activeTask {
        @ApiField(note = "升级公会技能")
        public static final int LIGHT_GUILD_SKILL = 1;
        @ApiField(note = "挑战公会boss")
        public static final int FIGHT_BOSS = 2;
        @ApiField(note = "公会商店消费")
        public static final int GUILD_SHOP = 3;
        @ApiField(note = "增加攻击公会boss的buff")
        public static final int ADD_GUILD_BUFF = 8;
    }

    /**
     * The text ids are grouped by range: 42001–42003 for boss actions and 43001–43006 for
     * membership and position changes.
     */
    @ApiClass(note = "公会-公会日志文本ID")
    public static final class log {
        @ApiField(note = "挑战公会boss")
        public static final int CHALLENGE_BOSS = 42001;
        @ApiField(note = "扫荡公会boss")
        public static final int MOP_BOSS = 42002;
        @ApiField(note = "增加攻击boss的buff")
        public static final int ADD_GUILD_BUFF = 42003;
        @ApiField(note = "任命副会长")
        public static final int APPOINT_VICE_PRESIDENT = 43001;
        @ApiField(note = "解雇副会长")
        public static final int DISMISS_VICE_PRESIDENT = 43002;
        @ApiField(note = "任命新会长")
        public static final int APPOINT_PRESIDENT = 43003;
        @ApiField(note = "新成员加入")
        public static final int NEW_MEMBER_JOIN = 43004;
        @ApiField(note = "踢人")
        public static final int KICK_OUT_MEMBER = 43005;
        @ApiField(note = "退会")
        public static final int QUIT_GUILD = 43006;
    }

    /**
     * Unlike the loaded sections, these are final constants, so initialize never touches them.
     */
    @ApiClass(note = "公会-公会技能")
    public static final class skill {
        @ApiField(note = "点亮技能花费的递增系数")
        public static final double ADD_RATIO = 0.2;
        @ApiField(note = "公会技能初始等级")
        public static final int INIT_LEVEL = 1;
    }

    @ApiClass(note = "公会-BOSS ")
    public static final class Boss {
        @ApiField(note = "每天免费挑战次数")
        public static int PLAY_TIMES_FREE;
        @ApiField(note = "购买挑战次数消耗m1(钻石)")
        public static int BUY_PLAY_TIMES_M1;
        @ApiField(note = "BUFF层数上限")
        public static int BUFF_NUM_MAX;
        @ApiField(note = "BUFF购买消耗m1")
        public static int BUFF_COST_M1;
        /**
         * The per-layer attack bonus is in ten-thousandths, so the literal 200 means 2%. With the
         * BUFF_NUM_MAX literal of 5, a full stack is 1000, or 10%.
         */
        @ApiField(note = "BUFF单层增加攻击力的万分比值", description = "200代表增加2%")
        public static int BUFF_AR;
        /**
         * This interval is in milliseconds, unlike the second-based fields elsewhere; the literal
         * 1 * 60 * 60 * 1000 is 3,600,000, one hour, which fits in an int.
         */
        @ApiField(note = "集结号角间隔(毫秒)")
        public static int HORN_INTERVAL;
        @ApiField(note = "集结号角消息的文本内容")
        public static String HORN_MSG_CONTENT;

        /**
         * The shares are doubles. The literals are 4.4, 4.1 and 3.7 for places 1–3, then 3.0, 2.2
         * and 1.5 for the 4–10, 11–20 and 21–50 bands.
         */
        @ApiField(note = "排行榜第1名奖励份额")
        public static double RANK_REWARD_1;
        @ApiField(note = "排行榜第2名奖励份额")
        public static double RANK_REWARD_2;
        @ApiField(note = "排行榜第3名奖励份额")
        public static double RANK_REWARD_3;
        @ApiField(note = "排行榜第4-10名奖励份额")
        public static double RANK_REWARD_4_10;
        @ApiField(note = "排行榜第11-20名奖励份额")
        public static double RANK_REWARD_11_20;
        @ApiField(note = "排行榜第21-50名奖励份额")
        public static double RANK_REWARD_21_50;

        @ApiField(note = "排行榜点赞每日次数")
        public static int RANK_LIKE_TIMES_DAY;
        @ApiField(note = "排行榜点赞奖励m0")
        public static int RANK_LIKE_M0;
    }

    /**
     * Must run before any nested field is read, and calling it again overwrites every field. The
     * keys are not in field order (PUNISH_SECOND uses 9104, between 9008 and 9009), so match a
     * field to its key here rather than by sequence.
     */
    public static void initialize() {
        basic.VIP_LEVEL_REQUIRED = GDParamTool.getInt(9000, 2);
        basic.INITIALIZE_GUILD_LEVEL = GDParamTool.getInt(9001, 1);
        basic.CREATE_COST_M1 = GDParamTool.getInt(9002, 100);
        basic.CHANGE_NAME_COST_M1 = GDParamTool.getInt(9003, 300);
        basic.NAME_LENGTH_MIN = GDParamTool.getInt(9004, 2);
        basic.NAME_LENGTH_MAX = GDParamTool.getInt(9005, 6);
        basic.DECLARATION_LENGTH_MAX = GDParamTool.getInt(9006, 100);
        basic.DEFAULT_DECLARATION = GDParamTool.getString(9007, "齐心协力,共图霸业！");
        basic.FIRST_DAY_PUNISH_SECOND = GDParamTool.getLong(9008, 60 * 60L);
        basic.PUNISH_SECOND = GDParamTool.getLong(9104, 60 * 60L * 12);
        basic.APPLY_GUILD_NUM_MAX = GDParamTool.getInt(9009, 5);
        basic.APPLY_KEEP_HOUR = GDParamTool.getInt(9010, 12);
        basic.LOG_NUM_MAX = GDParamTool.getInt(9012, 100);
        basic.RESET_SKILL_COST_M1 = GDParamTool.getInt(9020, 300);
        basic.M0_RETURN_RATIO = GDParamTool.getDouble(9021, 0.5);
        // Stored as a long but holds a count of days (7 by the literal), not seconds.
        basic.AUTO_TRANSFER_DAY = GDParamTool.getLong(9100, 7);
        basic.GUILD_NUM = GDParamTool.getInt(9103, 20);

        recruit.DAILY_RECRUIT_NUM_MAX = GDParamTool.getInt(9013, 5);
        recruit.DAILY_FREE_RECRUIT_TIME = GDParamTool.getInt(9014, 1);
        recruit.RECRUIT_COST_M1 = GDParamTool.getInt(9015, 20);
        recruit.RECRUIT_INTERVAL_SECEND_MIN = GDParamTool.getInt(9016, 1 * 60 * 60);

        redEnvelope.RED_ENVELOPE_KEEP_HOUR = GDParamTool.getInt(9017, 24);
        redEnvelope.GUARANTEE_COEFFICIENT = GDParamTool.getDouble(9018, 0.5);
        redEnvelope.DISPERSION_COEFFICIENT = GDParamTool.getDouble(9019, 1);
        redEnvelope.MAX_DRAW_TIME = GDParamTool.getInt(9050, 10);

        Boss.PLAY_TIMES_FREE = GDParamTool.getInt(9033, 4);
        Boss.BUY_PLAY_TIMES_M1 = GDParamTool.getInt(9034, 20);
        Boss.BUFF_NUM_MAX = GDParamTool.getInt(9035, 5);
        Boss.BUFF_COST_M1 = GDParamTool.getInt(9036, 20);
        Boss.BUFF_AR = GDParamTool.getInt(9037, 200);
        Boss.HORN_INTERVAL = GDParamTool.getInt(9038, 1 * 60 * 60 * 1000);
        Boss.HORN_MSG_CONTENT = GDParamTool.getString(9039, "我吹响了仙盟集结的号角!");
        Boss.RANK_REWARD_1 = GDParamTool.getDouble(9027, 4.4);
        Boss.RANK_REWARD_2 = GDParamTool.getDouble(9028, 4.1);
        Boss.RANK_REWARD_3 = GDParamTool.getDouble(9029, 3.7);
        Boss.RANK_REWARD_4_10 = GDParamTool.getDouble(9030, 3.0);
        Boss.RANK_REWARD_11_20 = GDParamTool.getDouble(9031, 2.2);
        Boss.RANK_REWARD_21_50 = GDParamTool.getDouble(9032, 1.5);
        Boss.RANK_LIKE_TIMES_DAY = GDParamTool.getInt(9040, 3);
        Boss.RANK_LIKE_M0 = GDParamTool.getInt(9041, 3000);
    }
}
