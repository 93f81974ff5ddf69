/*
 * Tower challenge settings: initialize fills the free daily attempts, the extra purchases, the
 * base purchase cost, its increment and the level that enables auto-sweep. AUTO_MOP_MAX is a fixed
 * 20.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="玲珑塔")
public class GDTower {

    @ApiField(note="每天免费挑战次数")
    public static int PLAY_TIMES_FREE;

    @ApiField(note="每日额外购买次数")
    public static int BUY_PLAY_TIMES_EXT;

    @ApiField(note="购买挑战次数消耗m1(钻石)")
    public static int BUY_PLAY_TIMES_M1;

    @ApiField(note="购买挑战次数消耗m1(钻石)递增值")
    public static int BUY_PLAY_TIMES_M1_INCREASE;

    @ApiField(note="玲珑塔自动扫荡最大关卡数")
    public static final int AUTO_MOP_MAX = 20;

    @ApiField(note="自动扫塔开启等级")
    public static int AUTO_MOP_LEVEL_MIN;


    public static void initialize()
    {
        PLAY_TIMES_FREE = GDParamTool.getInt(8701,3);
        BUY_PLAY_TIMES_EXT = GDParamTool.getInt(8704,2);
        BUY_PLAY_TIMES_M1 = GDParamTool.getInt(8702,20);
        BUY_PLAY_TIMES_M1_INCREASE = GDParamTool.getInt(8703,10);
        AUTO_MOP_LEVEL_MIN = GDParamTool.getInt(8706,40);
    }
}
