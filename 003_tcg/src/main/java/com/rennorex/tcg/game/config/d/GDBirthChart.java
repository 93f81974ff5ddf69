/*
 * Gathers beast-soul constants and runtime-loaded settings: type codes, the initial level, prayer
 * limits and item and gold costs, the lock cost table for refining and the swap end time.
 * initialize fills the prayer counts, builds the lock cost list by splitting a '#'-separated
 * string, and parses the end time with TimeTools. getM2Cost reads that list, so calling it before
 * initialize yields 0.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 兽魂
 */
@ApiClass(note = "兽魂")
public class GDBirthChart {

    @ApiField(note = "洗练石ID")
    public static final int STONE_TID = 100031;

    @ApiClass(note = "兽魂-兽魂基础")
    public static final class Base {

        @ApiField(note = "兽魂初始等级")
        public static final byte INIT_LEVEL = 1;
    }

    @ApiClass(note = "兽魂-兽魂类型")
    public static final class Type {

        @ApiField(note = "经验兽魂")
        public static final byte T0 = 0;

        @ApiField(note = "属性兽魂")
        public static final byte T1 = 1;

        @ApiField(note = "技能兽魂")
        public static final byte T2 = 2;
    }

    @ApiClass(note = "兽魂-兽魂洗练")
    public static final class Scour {

        @ApiField(note = "洗练石ID")
        public static final int STONE_ID = 100031;

        @ApiField(note = "兽魂洗练锁定属性的元宝消耗")
        private static List<Integer> LOCK_ATTR_M1_COST;

        /**
         * Maps a count of locked attributes to a cost. A missing or empty list, or a count of zero
         * or less, gives 0; a count past the list length gives the last entry; otherwise the entry
         * at lockNum - 1 is used. With the list [50, 200, 500], lockNum 1 gives 50, 3 gives 500,
         * and 5 also gives 500.
         */
        public static int getM2Cost(int lockNum) {

            if (GDBirthChart.Scour.LOCK_ATTR_M1_COST == null ||
                    GDBirthChart.Scour.LOCK_ATTR_M1_COST.size() == 0) {
                return 0;
            }

            if (lockNum <= 0) {
                return 0;
            }

            if (lockNum > GDBirthChart.Scour.LOCK_ATTR_M1_COST.size()) {
                return GDBirthChart.Scour.LOCK_ATTR_M1_COST.get(GDBirthChart.Scour.LOCK_ATTR_M1_COST.size() - 1);
            }

            return GDBirthChart.Scour.LOCK_ATTR_M1_COST.get(lockNum - 1);
        }
    }

    @ApiClass(note = "兽魂-兽魂祈祷")
    public static final class Call {

        @ApiField(note = "每日免费祈祷次数")
        public static int FREE_CALL_TIME;

        @ApiField(note = "兽魂祈祷的个人日志数量最大值")
        public static int MASTER_LOG_MAX;

        @ApiField(note = "兽魂祈祷的全服日志数量最大值")
        public static int ZONE_LOG_MAX;

        @ApiField(note = "兽魂祈祷临时背包大小")
        public static int TEMP_BAG_INIT_SIZE;

        @ApiField(note = "兽魂祈祷初始雕像")
        public static final int INIT_STATUE_ID = 1;

        @ApiField(note = "兽魂祈祷使用的道具id")
        public static final int CALL_ITEM_TID = 100059;

        @ApiField(note = "兽魂祈祷使用的金币")
        public static final long CALL_MO = 100000;

    }

    @ApiClass(note = "兽魂-兽魂置换")
    public static final class Replace {

        @ApiField(note = "置换结束时间")
        public static long END_TIME;
    }

    public static void initialize() {

        Call.FREE_CALL_TIME = GDParamTool.getInt(801, 1);
        Call.MASTER_LOG_MAX = GDParamTool.getInt(802, 20);
        Call.ZONE_LOG_MAX = GDParamTool.getInt(803, 20);
        Call.TEMP_BAG_INIT_SIZE = GDParamTool.getInt(804, 10);


        // A fresh list replaces the old one on each call, so re-running initialize does not append
        // duplicate costs. A piece that is not a plain integer, such as the empty piece in
        // '50##200', makes Integer.parseInt throw.
        GDBirthChart.Scour.LOCK_ATTR_M1_COST = new ArrayList<>();
        String[] scour_M2_Array = GDParamTool.getString(901, "50#200#500").split("#");

        for (String scour_M2 : scour_M2_Array) {
            GDBirthChart.Scour.LOCK_ATTR_M1_COST.add(Integer.parseInt(scour_M2));
        }

        String endTimeStr = GDParamTool.getString(805, "2020-10-22");
        GDBirthChart.Replace.END_TIME = TimeTools.parseTime(endTimeStr);

    }
}
