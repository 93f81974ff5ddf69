/*
 * Holds the guild war settings: fixed limits, participation thresholds, the set of weekdays the
 * war opens, and the phase codes with their successor rule. initialize loads the mutable fields
 * through GDParamTool and parses the weekday string. It must run before those fields are read;
 * until then DAY_OF_WEEK is empty and the ints are 0.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.HashSet;
import java.util.Set;

/**
 * 仙盟战的配置
 *
 */
@ApiClass(note = "公会战")
public class GDGuildWar {
    /**
     * Not final: initialize replaces this set with a new one, so code still holding the earlier
     * reference keeps seeing the old days.
     */
    @ApiField(note = "每周开放的天数")
    public static Set<Integer> DAY_OF_WEEK = new HashSet<>();
    @ApiField(note = "据点的最大星星数量")
    public static final int STAR_MAX = 3;
    @ApiField(note = "据点最大数量")
    public static final int PT_MAX_NUM = 20;
    @ApiField(note = "据点挑战记录最大数量")
    public static final int PT_RECORDS_MAX = 10;
    @ApiField(note = "公会战战绩物品ID")
    public static final int PERFORMANCE_ITEM_TID = 200025;
    @ApiField(note = "公会战单服最大公会数量")
    public static final int GUILD_PICK_MAX = 25;

    @ApiField(note = "公会战单次最大最大战绩")
    public static int PERFORMANCE_MAX;
    @ApiField(note = "公会战单次最大最低战绩")
    public static int PERFORMANCE_MIN;
    @ApiField(note = "公会战最少开服天数限制")
    public static int OPEN_DAY_MIN;

    @ApiClass(note = "公会战-参与条件")
    public static final class participation {
        @ApiField(note = "参与公会的最低等级")
        public static int GUILD_LEVEL_MIN;
        @ApiField(note = "活跃成员最近登录天数要求")
        public static int LOGIN_DAY_MIN;
        @ApiField(note = "活跃成员最低数量")
        public static int ACTIVE_MEMBER_MIN;
    }

    @ApiClass(note = "公会战-阶段")
    public static final class Period {
        @ApiField(note = "未开始或已结束")
        public static final byte NULL = 0;
        @ApiField(note = "报名阶段", description = "游戏服开始往跨服发送本服参赛的公会信息")
        public static final byte SIGN_UP = 1;
        @ApiField(note = "构建据点阶段", description = "跨服组广播匹配结果，游戏服之间互相拉取playSide")
        public static final byte BUILD_PT = 2;
        @ApiField(note = "战斗阶段", description = "允许玩家进行挑战")
        public static final byte FIGHT = 3;
        @ApiField(note = "领奖阶段", description = "结算奖励")
        public static final byte SETTLE_RWD = 4;

        /**
         * Steps to the next phase and wraps to NULL after SETTLE_RWD, giving the cycle
         * 0→1→2→3→4→0. For example, FIGHT (3) gives 4, while SETTLE_RWD (4) gives 5, which is out
         * of range and returns 0. Because of the byte cast, 127 wraps to -128, and the lower bound
         * also sends that to 0.
         */
        public static byte getNextPeriod(byte p) {
            byte result = (byte) (p + 1);
            if (result > SETTLE_RWD || result < NULL) {
                return NULL;
            }
            return result;
        }
    }


    public static void initialize() {
        participation.GUILD_LEVEL_MIN = GDParamTool.getInt(81001, 3);
        participation.LOGIN_DAY_MIN = GDParamTool.getInt(81002, 3);
        participation.ACTIVE_MEMBER_MIN = GDParamTool.getInt(81003, 5);

        // Splits on '#', so the literal "1#3#6" becomes {1, 3, 6}. A non-numeric or empty piece,
        // as in "1##3", makes parseInt throw; that leaves DAY_OF_WEEK as a partly filled new set
        // and skips the fields loaded after the loop.
        String[] weekStr = GDParamTool.getString(81004, "1#3#6").split("#");
        DAY_OF_WEEK = new HashSet<>();
        for (String s : weekStr) {
            DAY_OF_WEEK.add(Integer.parseInt(s));
        }
        PERFORMANCE_MAX = GDParamTool.getInt(81005, 170);
        PERFORMANCE_MIN = GDParamTool.getInt(81006, 5);
        OPEN_DAY_MIN = GDParamTool.getInt(81007, 30);
    }
}
