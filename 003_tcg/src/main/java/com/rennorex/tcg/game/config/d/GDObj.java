/*
 * Defines the byte codes that identify game object kinds and numeric resource kinds, with lookups
 * from a code to a display name. Type covers concrete objects plus several virtual entries that
 * stand for heroes chosen by star, camp or prototype, while Num covers the numeric resources. Each
 * lookup is a stateless switch over the constants, so a code added to a nested class needs a
 * matching case in that class's methods or it falls to the default branch.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;

/**
 * 游戏对象
 */
@ApiClass(note = "游戏对象")
public class GDObj {

    /**
     * Codes run from 0 to 8, then 11, 12, 13 and 99; 9 and 10 have no constant here.
     */
    @ApiClass(note = "游戏对象-类型")
    public static class Type {

        @ApiField(note = "数值资源")
        public static final byte NUM = 0;

        @ApiField(note = "英雄")
        public static final byte HERO = 1;

        @ApiField(note = "装备")
        public static final byte EQUIP = 2;

        @ApiField(note = "道具")
        public static final byte PROP = 3;

        @ApiField(note = "碎片")
        public static final byte FRAGMENT = 4;

        @ApiField(note = "玺印")
        public static final byte RUNE = 5;

        @ApiField(note = "兽魂", description = "以前的命格")
        public static final byte BIRTH_CHART = 6;

        @ApiField(note = "仙器")
        public static final byte FAIRY = 7;

        @ApiField(note = "仙器碎片")
        public static final byte FAIRY_FRAGMENT = 8;

        /**
         * Codes 11, 12 and 99 are the virtual entries and share the same byte space as the
         * concrete kinds, so a new concrete kind must avoid these values.
         */
        @ApiField(note = "[虚拟对象]指定星级de英雄")
        public static final byte HERO_OF_STAR = 11;

        @ApiField(note = "[虚拟对象]指定星级阵营de英雄")
        public static final byte HERO_OF_STAR_CAMP = 12;

        @ApiField(note = "藏品")
        public static final byte COLLECTION = 13;

        @ApiField(note = "[虚拟对象]指定原型de英雄")
        public static final byte HERO_OF_PROTO = 99;

        /**
         * Returns a fixed Chinese literal for each type code and does not go through LangUtil, so
         * the label is the same in every language; for example name((byte) 9) matches no case and
         * returns "unsupported".
         */
        public static String name(byte t) {
            switch (t) {
                case NUM:
                    return "数值资源";
                case HERO:
                    return "英雄";
                case EQUIP:
                    return "装备";
                case PROP:
                    return "道具";
                case FRAGMENT:
                    return "碎片";
                case RUNE:
                    return "玺印";
                case BIRTH_CHART:
                    return "兽魂";
                case FAIRY:
                    return "仙器";
                case FAIRY_FRAGMENT:
                    return "仙器碎片";
                case HERO_OF_STAR:
                    return "[虚拟对象]指定星级de英雄";
                case HERO_OF_STAR_CAMP:
                    return "[虚拟对象]指定星级阵营de英雄";
                case COLLECTION:
                    return "藏品";
                case HERO_OF_PROTO:
                    return "[虚拟对象]指定原型de英雄";
                // Any code without a constant, including 9, 10 and negative bytes, lands here.
                default:
                    return "unsupported";
            }
        }

    }

    /**
     * Resource codes run from 0 to 8 and from 10 to 20, with 9 unused; they form their own code
     * space, so Num code 0 and Type code 0 refer to different things.
     */
    @ApiClass(note = "游戏对象-数值资源枚举")
    public static class Num {

        @ApiField(note = "金币")
        public static final byte M0 = 0;

        @ApiField(note = "元宝")
        public static final byte M1 = 1;

        @ApiField(note = "银两")
        public static final byte SILVER = 2;

        @ApiField(note = "主角经验")
        public static final byte EXP = 3;

        @ApiField(note = "英雄经验")
        public static final byte HERO_EXP = 4;

        @ApiField(note = "友情点")
        public static final byte FRIENDSHIP = 5;

        @ApiField(note = "魂精")
        public static final byte HERO_ASH = 6;

        @ApiField(note = "先祖结晶")
        public static final byte CRYSTAL = 7;

        @ApiField(note = "槐荫叶", description = "知命观新资源")
        public static final byte LEAF = 8;

        @ApiField(note = "乾坤币", description = "昆仑玉")
        public static final byte P0 = 10;

        @ApiField(note = "演武场声望")
        public static final byte P1 = 11;

        @ApiField(note = "仙盟贡献")
        public static final byte P2 = 12;

        @ApiField(note = "寻宝积分")
        public static final byte P3 = 13;

        @ApiField(note = "荣誉")
        public static final byte P4 = 14;

        @ApiField(note = "日常活跃度")
        public static final byte DAILY_ACTIVE = 15;

        @ApiField(note = "VIP积分")
        public static final byte VIP_POINT = 16;

        @ApiField(note = "周常活跃度")
        public static final byte WEEK_ACTIVE = 17;

        @ApiField(note = "跨服天梯赛积分")
        public static final byte LADDER_SCORE = 18;

        @ApiField(note = "跨服竞技场功勋")
        public static final byte CROSS_PVP_FEATS = 19;

        @ApiField(note = "跨服段位赛积分")
        public static final byte CROSS_GRADE_SCORE = 20;

        /**
         * Returns true for 15 of the 20 resource codes. SILVER, EXP, DAILY_ACTIVE, VIP_POINT,
         * WEEK_ACTIVE and any unknown code return false; for example inWallet((byte) 15) falls to
         * the default and returns false, while inWallet((byte) 14) returns true.
         */
        public static boolean inWallet(byte t) {
            switch (t) {
                case M0:
                case M1:
                case HERO_EXP:
                case FRIENDSHIP:
                case HERO_ASH:
                case CRYSTAL:
                case LEAF:
                case P0:
                case P1:
                case P2:
                case P3:
                case P4:
                case LADDER_SCORE:
                case CROSS_PVP_FEATS:
                case CROSS_GRADE_SCORE:
                    return true;
                default:
                    return false;
            }
        }

        public static String name(byte t) {
            switch (t) {
                case M0:
                    return LangUtil.tt(4202107, "金币");
                case M1:
                    return LangUtil.tt(7801190, "元宝");
                case SILVER:
                    return LangUtil.tt(7801197, "悬赏令");
                case EXP:
                    return LangUtil.tt(7801189, "主角经验");
                case HERO_EXP:
                    return LangUtil.tt(4202191, "英雄经验");
                case FRIENDSHIP:
                    return LangUtil.tt(7801193, "友情点");
                case HERO_ASH:
                    return LangUtil.tt(7801200, "魂晶");
                case CRYSTAL:
                    return LangUtil.tt(7801127, "命格");
                case LEAF:
                    return LangUtil.tt(7801203, "槐荫叶");
                case P0:
                    return LangUtil.tt(7801198, "昆仑玉");
                case P1:
                    return LangUtil.tt(7801194, "声望");
                case P2:
                    return LangUtil.tt(7801201, "仙盟贡献");
                case P3:
                    return LangUtil.tt(7801199, "寻宝积分");
                case P4:
                    return LangUtil.tt(7801195, "荣誉");
                case DAILY_ACTIVE:
                    return LangUtil.tt(7801191, "日常活跃度");
                case VIP_POINT:
                    return LangUtil.tt(7801202, "VIP积分");
                case WEEK_ACTIVE:
                    return LangUtil.tt(7801206, "周常活跃度");
                case LADDER_SCORE:
                    return LangUtil.tt(7801183, "天梯积分");
                case CROSS_PVP_FEATS:
                    return LangUtil.tt(7801176, "功勋");
                case CROSS_GRADE_SCORE:
                    return LangUtil.tt(7801188, "段位积分");
                default:
                    return "unsupported";
            }
        }

    }
}
