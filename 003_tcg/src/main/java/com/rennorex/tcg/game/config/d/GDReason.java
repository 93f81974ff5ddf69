/*
 * Defines reason codes for rewards and resource changes, and turns a code into a readable Chinese
 * label. description gives each constant here a fixed string. Any other value is handed, together
 * with the sub-code, to GDOperation.getDesc. Reason codes and operation codes therefore share one
 * number space for lookup: an operation whose number equals one of these constants gets the reason
 * label instead.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "原因")
public class GDReason {


    /**
     * 0 is both the unknown-reason code and a case in description, so it never reaches the
     * fallback.
     */
    @ApiField(note = "未知原因")
    public static final int UNKNOWN = 0;

    @ApiField(note = "挂机")
    public static final int HANG = 1;

    @ApiField(note = "冒险挑战BOSS")
    public static final int ADVENTURE_BOSS = 2;

    @ApiField(note = "冒险通关")
    public static final int ADVENTURE_PASS = 3;

    @ApiField(note = "升级")
    public static final int LEVEL_UP = 4;

    @ApiField(note = "无尽轮回通关")
    public static final int ENDLESS_PASS = 5;

    /**
     * The numbering jumps from 5 to 8. Values 6 and 7 have no constant here, so description passes
     * them on to GDOperation.
     */
    @ApiField(note = "昆仑秘境关卡奖励")
    public static final int EXPEDITION_REWARD_COMBAT = 8;

    @ApiField(note = "昆仑秘境宝箱奖励")
    public static final int EXPEDITION_REWARD_BOX = 9;

    @ApiField(note = "每日副本首通奖励")
    public static final int DAILY_FB_FIRST_PASS_REWARD = 10;

    @ApiField(note = "每日副本扫荡奖励")
    public static final int DAILY_FB_MOP_REWARD = 11;

    @ApiField(note = "玲珑塔挑战奖励")
    public static final int TOWER_CHALLENGE_REWARD = 12;

    @ApiField(note = "玲珑塔达到指定层数的奖励")
    public static final int TOWER_NUM_REWARD = 13;

    @ApiField(note = "图腾圣殿首通奖励")
    public static final int TOTEMPLE_FIRST_PASS_REWARD = 14;

    @ApiField(note = "图腾圣殿扫荡奖励")
    public static final int TOTEMPLE_MOP_REWARD = 15;

    @ApiField(note = "日常任务活跃度宝箱奖励")
    public static final int TASK_DAILY_BOX_REWARD = 16;

    @ApiField(note = "符文锻造的奖励")
    public static final int RUNE_FORGE_FAIL_REWARD = 17;

    @ApiField(note = "每日礼包的奖励")
    public static final int DAILY_GIFT_PACK_REWARD = 18;

    @ApiField(note = "命格祈祷的奖励")
    public static final int BIRTH_CHART_CALL_REWARD = 19;

    @ApiField(note = "超级首充的奖励")
    public static final int FIRST_CHARGE_REWARD = 20;

    @ApiField(note = "天梯争霸战斗胜利奖励")
    public static final int LADDER_CHALLENGE_REWARD = 21;

    @ApiField(note = "天梯争霸一键挑战奖励")
    public static final int LADDER_CLICK_CHALLENGE_REWARD = 22;

    @ApiField(note = "种族塔挑战奖励")
    public static final int RTOWER_CHALLENGE_REWARD = 23;

    @ApiField(note = "天梯争霸膜拜奖励")
    public static final int LADDER_ADMIRE_REWARD = 24;

    @ApiField(note = "跨服演武场膜拜奖励")
    public static final int CROSS_PVP_ADMIRE_REWARD = 25;

    @ApiField(note = "跨服演武场挑战奖励")
    public static final int CROSS_PVP_CHALLENGE_REWARD = 26;


    /**
     * Returns the label for a code. operation_sub matters only when the code is not one of the
     * constants above. The strings repeat the field notes, so renaming or adding a reason means
     * updating both its note and its case. A new constant without a case falls through to
     * GDOperation.getDesc.
     */
    public static String description(int reason_or_operation, int operation_sub) {

        // Every case returns directly, so no break is needed. For example, 23 returns the race
        // tower challenge string at once.
        switch (reason_or_operation) {

            case UNKNOWN:
                return "未知原因";
            case HANG:
                return "挂机";
            case ADVENTURE_BOSS:
                return "冒险挑战BOSS";
            case ADVENTURE_PASS:
                return "冒险通关";
            case LEVEL_UP:
                return "升级";
            case ENDLESS_PASS:
                return "无尽轮回通关";
            case EXPEDITION_REWARD_COMBAT:
                return "昆仑秘境关卡奖励";
            case EXPEDITION_REWARD_BOX:
                return "昆仑秘境宝箱奖励";
            case DAILY_FB_FIRST_PASS_REWARD:
                return "每日副本首通奖励";
            case DAILY_FB_MOP_REWARD:
                return "每日副本扫荡奖励";
            case TOWER_CHALLENGE_REWARD:
                return "玲珑塔挑战奖励";
            case TOWER_NUM_REWARD:
                return "玲珑塔达到指定层数的奖励";
            case TOTEMPLE_FIRST_PASS_REWARD:
                return "图腾圣殿首通奖励";
            case TOTEMPLE_MOP_REWARD:
                return "图腾圣殿扫荡奖励";
            case TASK_DAILY_BOX_REWARD:
                return "日常任务活跃度宝箱奖励";
            case RUNE_FORGE_FAIL_REWARD:
                return "符文锻造的奖励";
            case DAILY_GIFT_PACK_REWARD:
                return "每日礼包的奖励";
            case BIRTH_CHART_CALL_REWARD:
                return "命格祈祷的奖励";
            case FIRST_CHARGE_REWARD:
                return "超级首充的奖励";
            case LADDER_CHALLENGE_REWARD:
                return "天梯争霸战斗胜利奖励";
            case LADDER_CLICK_CHALLENGE_REWARD:
                return "天梯争霸一键挑战奖励";
            case RTOWER_CHALLENGE_REWARD:
                return "种族塔挑战奖励";
            case LADDER_ADMIRE_REWARD:
                return "天梯争霸膜拜奖励";
            case CROSS_PVP_ADMIRE_REWARD:
                return "跨服演武场膜拜奖励";
            case CROSS_PVP_CHALLENGE_REWARD:
                return "跨服演武场挑战奖励";
        }

        // Reached only for values outside the cases. For example, description(6, 0) passes (6, 0)
        // on, and whatever GDOperation.getDesc returns is passed back unchanged.
        return GDOperation.getDesc(reason_or_operation, operation_sub);
    }
}
