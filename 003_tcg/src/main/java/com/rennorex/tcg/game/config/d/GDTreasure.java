/*
 * Loads the treasure hunt caps from the parameter tool: the luck maximum and how many log entries
 * are kept, with defaults 1000 and 10.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="寻宝")
public class GDTreasure {

    @ApiField(note="单管幸运值最大值")
    public static int SINGLE_LUCKY_MAX;

    @ApiField(note="寻宝日志最大条数")
    public static int LOG_NUM_MAX;


    public static void initialize()
    {
        SINGLE_LUCKY_MAX = GDParamTool.getInt(10000,1000);
        LOG_NUM_MAX = GDParamTool.getInt(10001,10);
    }
}
