/*
 * Loads three world boss challenge limits from the parameter tool when initialize runs: free daily
 * attempts, extra daily purchases and the diamond cost of one purchase, with defaults 1, 2 and
 * 200.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="世界boss")
public class GDWorldBoss {

    @ApiField(note="每天免费挑战次数")
    public static int PLAY_TIMES_FREE;

    @ApiField(note="每日额外购买次数")
    public static int BUY_PLAY_TIMES_EXT;

    @ApiField(note="购买挑战次数消耗m1(钻石)")
    public static int BUY_PLAY_TIMES_M1;




    public static void initialize()
    {
        PLAY_TIMES_FREE = GDParamTool.getInt(34001, 1);
        BUY_PLAY_TIMES_EXT = GDParamTool.getInt(34002, 2);
        BUY_PLAY_TIMES_M1 = GDParamTool.getInt(34003, 200);

    }
}
