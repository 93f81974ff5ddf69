/*
 * Holds one failure penalty duration, which initialize() loads and scales by 1000.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "凌霄殿")
public class GDLingXiao {

    @ApiField(note = "挑战失败惩罚时间（分）")
    public static long FAIL_PUNISH_TIME;

    public static void initialize() {
        // The 1000L factor makes the product a long, so the default of 600 becomes 600000.
        FAIL_PUNISH_TIME = GDParamTool.getInt(120001, 600) * 1000L;
    }

}
