/*
 * Reports whether the camp tower rebate has started, counted in days from server opening.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.util.TimeUtil;

/**
 * 阵营塔返利
 */
public class GDCampTowerFund {

    @ApiField(note = "开服天数")
    public static int OPEN_DAY;

    @ApiField(note = "活动开启时间")
    public static long OPEN_DAY_TIME;

    public static void initialize() {
        OPEN_DAY = GDParamTool.getInt(100001, 0);
    }

    public static boolean isEnabled() {
        // Set once, when first needed: OPEN_DAY 3 adds 2 × 86,400,000 ms to the opening day's zero
        // timestamp. OPEN_DAY 1 or less leaves the value at 0, which any current time passes.
        if (OPEN_DAY_TIME == 0 && OPEN_DAY > 1) {
            OPEN_DAY_TIME = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (OPEN_DAY - 1) * (24 * 3600 * 1000L);
        }
        return System.currentTimeMillis() > OPEN_DAY_TIME;
    }
}
