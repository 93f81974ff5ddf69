/*
 * Reads the cross-server arena's minimum points, default 1000, and ranking size, default 3, both
 * looked up under the GD.UNDEFINED ID.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "跨服竞技场")
public class GDAcross {

    @ApiField(note = "积分最小值")
    public static int POINTS_MIN;

    @ApiField(note = "排行榜数量")
    public static int RANK_MAX;

    public static void initialize() {
        POINTS_MIN = GDParamTool.getInt(GD.UNDEFINED, 1000);

        RANK_MAX = GDParamTool.getInt(GD.UNDEFINED, 3);
    }
}
