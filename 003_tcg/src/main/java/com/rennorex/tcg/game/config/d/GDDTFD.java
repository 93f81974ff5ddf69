/*
 * Holds the plunder caps, the plunder ratio, and the battle-report count and retention limits for
 * this feature, all filled from GDParamTool by initialize. Until initialize runs, every field is
 * zero.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "洞天福地")
public class GDDTFD {

    @ApiField(note = "掠夺碎片个数上限")
    public static int ROB_FRAG_MAX;

    @ApiField(note = "掠夺占领据点的个数上限")
    public static int ROB_FORT_MAX;

    @ApiField(note = "普通资源掠夺比例")
    public static double ROB_RATE;

    @ApiField(note = "战报最大条数")
    public static int RECORD_NUM_MAX;

    @ApiField(note = "战报保存天数")
    public static int RECORD_KEEP_DAY;

    public static void initialize() {
        ROB_FRAG_MAX = GDParamTool.getInt(80002, 3);
        ROB_FORT_MAX = GDParamTool.getInt(80003, 3);
        // ROB_RATE is read with getDouble, so it is a fraction: the literal 0.3 is used as-is, not
        // as a percent.
        ROB_RATE = GDParamTool.getDouble(80009, 0.3);
        RECORD_NUM_MAX = GDParamTool.getInt(80010, 20);
        RECORD_KEEP_DAY = GDParamTool.getInt(80011, 3);
    }

}
