/*
 * Server-merge event settings. initialize loads the point ratio, the event length in days and a
 * reward from parameters 1501–1503.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "合服")
public class GDMerge {

    @ApiField(note = "积分比例")
    public static int POINT_RATE;

    @ApiField(note = "合服活动持续时间", description = "天数")
    public static int DAY;

    @ApiField(note = "合服奖励", description = "")
    public static MixRes MERGE_REWARD;


    public static void initialize() {
        POINT_RATE = GDParamTool.getInt(1501, 10);
        DAY = GDParamTool.getInt(1502, 7);
        // The reward string, with default "0:1:100", is handed unchanged to MixRes to build the
        // reward.
        String info = GDParamTool.getString(1503, "0:1:100");
        MERGE_REWARD = new MixRes(info);
    }

}
