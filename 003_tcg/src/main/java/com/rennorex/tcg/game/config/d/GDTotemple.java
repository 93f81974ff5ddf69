/*
 * Loads three totem temple limits from the parameter tool: free daily challenges, extra daily
 * purchases and the diamond cost of one purchase. They stay 0 until initialize runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="图腾圣殿")
public class GDTotemple {

    @ApiField(note="每天免费挑战次数")
    public static int PLAY_TIMES_FREE;

    @ApiField(note="每日额外购买次数")
    public static int BUY_PLAY_TIMES_EXT;

    @ApiField(note="购买挑战次数消耗m1(钻石)")
    public static int BUY_PLAY_TIMES_M1;




    public static void initialize()
    {
        PLAY_TIMES_FREE = GDParamTool.getInt(12000, 10);
        BUY_PLAY_TIMES_EXT = GDParamTool.getInt(12001, 2);
        BUY_PLAY_TIMES_M1 = GDParamTool.getInt(12002, 50);
    }
}
