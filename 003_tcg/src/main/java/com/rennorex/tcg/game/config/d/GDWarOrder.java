/*
 * War order settings: POINT_TID fixes the item id of the points, and TaskType codes daily and
 * weekly tasks. initialize loads the ratio for turning points into M1 currency, the weekly task
 * length in days, and the price and size of one point purchase.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="战令")
public class GDWarOrder {

    @ApiField(
            note="战令积分物品id"
            ,description = ""
    )
    public static final int POINT_TID = 100208;


    @ApiClass(note="战令-任务类型")
    public static class TaskType {

        @ApiField(note="每日任务",description = "")
        public static final byte t1 = 1;

        @ApiField(note="每周任务",description = "")
        public static final byte t2 = 2;

    }


    @ApiField(
            note="战令积分转化元宝比例"
            ,description = ""
    )
    public static double POINT_M1_RATIO;


    @ApiField(
            note="每周任务持续天数"
            ,description = ""
    )
    public static int DAY_OF_WEEK;


    @ApiField(
            note="单次购买积分元宝消耗"
            ,description = ""
    )
    public static int M1_CONSUME;

    @ApiField(
            note="单次购买积分提升"
            ,description = ""
    )
    public static int POINT_ADD;





    public static void initialize()
    {
        // Read with getDouble rather than getInt, so fractional ratios such as the default 0.1 are
        // kept.
        POINT_M1_RATIO = GDParamTool.getDouble(25001,0.1);
        DAY_OF_WEEK = GDParamTool.getInt(25002,7);
        M1_CONSUME = GDParamTool.getInt(25003,200);
        // With the defaults, one purchase costs 200 and grants 400 points.
        POINT_ADD = GDParamTool.getInt(25004,400);
    }

}
