/*
 * Usage caps for two activities. initialize loads them from parameters 140002 and 140001 and logs
 * both values.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GDMilk {

    private static Logger logger = LoggerFactory.getLogger(GDMilk.class);

    /**
     * The field starts at 1, so it reads 1 even before initialize runs.
     */
    @ApiField(note = "薅羊毛活动1 次数上限")
    public static int MAX_TIMES_1 = 1;

    @ApiField(note = "薅羊毛活动2 次数上限")
    public static int MAX_TIMES_2 = 1;


    public static void initialize() {
        MAX_TIMES_1 = GDParamTool.getInt(140002, 1);
        MAX_TIMES_2 = GDParamTool.getInt(140001, 1);
        logger.info("薅羊毛次数 {}, {}", MAX_TIMES_1, MAX_TIMES_2);
    }

}
