/*
 * Holds the login gift reward string, loaded from parameter 170001.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "登录好礼")
public class GDLoginGfit {

    @ApiField(note = "奖励")
    public static String REWARD_STR;

    public static void initialize() {
        // Passes null as the fallback, so readers should allow for a null REWARD_STR.
        REWARD_STR = GDParamTool.getString(170001, null);
    }
}
