/*
 * Battle-pass settings that initialize reads from GDParamTool by parameter id with a default, plus
 * the task-type codes. The outer class has no ApiClass annotation; only its fields and TaskType
 * carry one.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

public class GDSumHoliBattle
{
    @ApiField(note = "战令积分转化元宝比例", description = "")
    public static double POINT_M1_RATIO;

    @ApiField(note = "每周任务持续天数", description = "")
    public static int DAY_OF_WEEK;

    @ApiField(note = "单次购买积分元宝消耗", description = "")
    public static int M1_CONSUME;

    @ApiField(note = "单次购买积分提升", description = "")
    public static long POINT_ADD;

    @ApiClass(note = "战令-任务类型")
    public static class TaskType
    {
        @ApiField(note = "每日任务", description = "")
        public static final byte t1 = 1;
        @ApiField(note = "每周任务", description = "")
        public static final byte t2 = 2;
    }

    public static void initialize()
    {
        POINT_M1_RATIO = GDParamTool.getDouble(38001,0.1);
        DAY_OF_WEEK = GDParamTool.getInt(38002,7);
        M1_CONSUME = GDParamTool.getInt(38003,200);
        // POINT_ADD is a long but is filled by getInt, so the configured value is limited to int
        // range and then widened; the default is 400.
        POINT_ADD = GDParamTool.getInt(38004,400);
    }
}
