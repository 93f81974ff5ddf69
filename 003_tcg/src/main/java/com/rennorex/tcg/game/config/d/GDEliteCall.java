/*
 * Loads the elite summon limits: the ten-pull star caps and the daily free count, read by
 * initialize from GDParamTool.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "精英召唤")
public class GDEliteCall {

    @ApiField(note = "【精英召唤】十连抽5星以上英雄数量最大数量（精英召唤）")
    public static int FIVE_STAR_MAX;

    @ApiField(note = "【精英召唤】十连抽4星以上英雄最少数量（精英召唤）")
    public static int FOUR_STAR_MIN;

    @ApiField(note = "【精英召唤】每日免费召唤次数")
    public static long FREE;

    public static void initialize() {
        FIVE_STAR_MAX = GDParamTool.getInt(17000, 3);
        FOUR_STAR_MIN = GDParamTool.getInt(17001, 1);
        // FREE is a long, so the int from getInt is widened on assignment.
        FREE = GDParamTool.getInt(17002, 1);
    }
}
