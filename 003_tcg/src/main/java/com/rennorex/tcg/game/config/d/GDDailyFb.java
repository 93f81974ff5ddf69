/*
 * Defines the daily dungeon settings: the free play count that initialize loads, and the Type
 * codes 1 to 5. Type maps each code to a GDFunc function id and to a display name. toFuncId and
 * toType are inverse switches over the same five pairs. Adding a type therefore means updating
 * all(), both switches and description together.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "每日副本")
public class GDDailyFb {

    @ApiField(note = "各副本每天免费挑战次数")
    public static int PLAY_TIMES_FREE;

    @ApiClass(note = "每日副本-副本类型")
    public static class Type {
        @ApiField(note = "金币副本")
        public static final byte T1 = 1;
        @ApiField(note = "经验副本")
        public static final byte T2 = 2;
        @ApiField(note = "英雄副本")
        public static final byte T3 = 3;
        @ApiField(note = "法宝副本")
        public static final byte T4 = 4;
        @ApiField(note = "玺印副本")
        public static final byte T5 = 5;

        /**
         * DEFAULT aliases T1, so it compares equal to the gold dungeon code.
         */
        @ApiField(note = "默认副本类型")
        public static final byte DEFAULT = T1;

        /**
         * A new array is built on each call, so a caller can change it without affecting others.
         * The order is always T1 through T5.
         */
        public static byte[] all() {
            return new byte[]{T1, T2, T3, T4, T5};
        }

        /**
         * Any byte outside T1..T5 yields -1, so callers must check for -1 before using the result
         * as a function id.
         */
        public static int toFuncId(byte type) {
            switch (type) {
                case T1:
                    return GDFunc.DAILY_FB_T1;
                case T2:
                    return GDFunc.DAILY_FB_T2;
                case T3:
                    return GDFunc.DAILY_FB_T3;
                case T4:
                    return GDFunc.DAILY_FB_T4;
                case T5:
                    return GDFunc.DAILY_FB_T5;
                default:
                    return -1;
            }
        }

        /**
         * Inverse of toFuncId. An unknown id yields (byte) -1, which lies outside the valid 1..5
         * range. The case labels require the GDFunc ids to be distinct compile-time constants, or
         * this switch does not compile.
         */
        public static byte toType(int funcId) {
            switch (funcId) {
                case GDFunc.DAILY_FB_T1:
                    return T1;
                case GDFunc.DAILY_FB_T2:
                    return T2;
                case GDFunc.DAILY_FB_T3:
                    return T3;
                case GDFunc.DAILY_FB_T4:
                    return T4;
                case GDFunc.DAILY_FB_T5:
                    return T5;
                default:
                    return -1;
            }
        }

        /**
         * An unknown type gets a fallback name rather than null.
         */
        public static String description(byte type) {
            switch (type) {
                case T1:
                    return "金币副本";
                case T2:
                    return "经验副本";
                case T3:
                    return "英雄副本";
                case T4:
                    return "法宝副本";
                case T5:
                    return "玺印副本";
                default:
                    return "未知副本";
            }
        }

    }

    public static void initialize() {
        PLAY_TIMES_FREE = GDParamTool.getInt(8001, 2);
    }

}
