/*
 * Holds shared constants and small code tables for gender, comparison operators and attribute
 * classes, each with a description lookup. initialize sets up every area's settings class in a
 * fixed order and then reads FIRST. The static fields of those classes stay unset until it runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "未归类的全局定义")
public class GD {

    @ApiField(note = "尚未在全局变量excel中定义的ID")
    public static final int UNDEFINED = 99999110;

    @ApiField(note = "double 0.0")
    public static final double DOUBLE_0 = 0.0;

    @ApiField(note = "int 0")
    public static final int INT_0 = 0;

    @ApiField(note = "万")
    public static final double W_10000_0 = 10000.0;

    @ApiField(note = "万")
    public static final int W_10000 = 10000;

    /**
     * Not final, so it can be switched while running. It starts as false.
     */
    @ApiField(note = "是否处于单元测试状态")
    public static boolean UNIT_TEST_MODE = false;

    /**
     * Stays null until initialize reads param 0, with 空 as the fallback.
     */
    @ApiField(note = "全局变量中的id=0的那一项")
    public static String FIRST;

    @ApiClass(note = "性别")
    public static class Gender {

        @ApiField(note = "男性")
        public static final byte MALE = 0;
        @ApiField(note = "女性")
        public static final byte FEMALE = 1;
        @ApiField(note = "第三性别")
        public static final byte X = 2;

        /**
         * Any byte other than MALE, FEMALE or X maps to unsupported.
         */
        public static String description(byte type) {
            switch (type) {
                case MALE:
                    return "男";
                case FEMALE:
                    return "女";
                case X:
                    return "X";
                default:
                    return "unsupported";
            }
        }
    }

    @ApiClass(note = "比较操作")
    public static class Compare {

        @ApiField(note = "无操作")
        public static final byte NULL = -1;

        @ApiField(note = "等于 =")
        public static final byte EQ = 0;

        @ApiField(note = "小于 <")
        public static final byte LT = 1;

        @ApiField(note = "小于等于 <=")
        public static final byte LTE = 2;

        @ApiField(note = "大于 >")
        public static final byte GT = 3;

        @ApiField(note = "大于等于 >=")
        public static final byte GTE = 4;

        /**
         * Any code outside NULL through GTE maps to unsupported.
         */
        public static String description(byte op) {
            switch (op) {
                case NULL:
                    return "无操作";
                case EQ:
                    return "=";
                case LT:
                    return "<";
                case LTE:
                    return "<=";
                case GT:
                    return ">";
                case GTE:
                    return ">=";
                default:
                    return "unsupported";
            }
        }

        /**
         * NULL and any unknown code return true, so they pass every pair of values. For example,
         * calc(GTE, 5, 5) is true and calc(LT, 5, 5) is false. EQ compares the doubles exactly, so
         * values that differ only by rounding count as unequal.
         */
        public static boolean calc(byte op, double left, double right) {
            switch (op) {
                case EQ:
                    return left == right;
                case LT:
                    return left < right;
                case LTE:
                    return left <= right;
                case GT:
                    return left > right;
                case GTE:
                    return left >= right;
                default:
                    return true;
            }
        }
    }

    @ApiClass(note = "属性类别")
    public static class AttrClass {

        @ApiField(note = "静态属性")
        public static final byte STATIC = 0;

        @ApiField(note = "动态属性")
        public static final byte DYNAMIC = 1;

        /**
         * Any byte other than STATIC or DYNAMIC maps to unsupported.
         */
        public static String description(byte type) {
            switch (type) {
                case STATIC:
                    return "静态属性";
                case DYNAMIC:
                    return "动态属性";
                default:
                    return "unsupported";
            }
        }
    }

    /**
     * Calls each area's setup one after another in this order. If one area's setup reads another
     * area's statics, the area it reads must appear earlier in this list. An exception in any call
     * stops every call after it.
     */
    public static void initialize() {

        GDFight.initialize();
        GDEndless.initialize();
        GDArtifact.initialize();
        GDTalent.initialize();
        GDFriend.initialize();
        GDBag.initialize();
        GDRune.initialize();
        GDBirthChart.initialize();
        GDBirthChartFb.initialize();
        GDVip.initialize();
        GDArena.initialize();
        GDCross.initialize();
        GDAcross.initialize();
        GDExpedition.initialize();
        GDTotem.initialize();
        GDGuild.initialize();
        GDDailyFb.initialize();
        GDTower.initialize();
        GDRTower.initialize();
        GDTreasure.initialize();
        GDRewardTask.initialize();
        GDMall.initialize();
        GDMail.initialize();
        GDTotemple.initialize();
        GDGuide.initialize();
        GDAdventure.initialize();
        GDHistory.initialize();
        GDRank.initialize();
        GDHero.initialize();
        GDBlog.initialize();
        GDPay.initialize();
        GDChallenge.initialize();
        GDPrivilege.initailize();
        GDChat.initialize();
        GDEliteCall.initialize();
        GDShare.initialize();
        GDWarOrder.initialize();
        GDBodhiTree.initialize();
        GDChampion.initialize();
        GDMaze.initialize();
        GDVideoHall.initialize();
        GDKoi.initialize();
        GDWorldBoss.initialize();
        GDLadder.initialize();
        GDCrossPvp.initialize();
        GDCrossBoss.initialize();
        GDMerge.initialize();
        GDDTFD.initialize();
        GDSumHoliBattle.initialize();
        GDCampTowerFund.initialize();
        GDGuildWar.initialize();
        GDGuildTreasure.initialize();
        GDLingXiao.initialize();
        GDCrossGrade.initialize();
        GDInvite.initialize();
        GDCountryWar.initialize();
        GDMilk.initialize();
        GDAuthorizeGfit.initialize();
        GDLoginGfit.initialize();
        GDOpenPacket.initialize();
        GDGroupChampion.initialize();

        // FIRST is read last, after all the area settings have been loaded.
        FIRST = GDParamTool.getString(0, "空");
    }
}
