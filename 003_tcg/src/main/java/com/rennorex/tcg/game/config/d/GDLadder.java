/*
 * Ladder settings: four rewards built as MixRes from parameter strings and two integer limits, all
 * loaded by initialize(). The four reward parameters share the same default string.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

public class GDLadder {

    @ApiField(note = "【天梯争霸】每天点赞总次数")
    public static int ADMIRE_TIMES;

    @ApiField(note = "【天梯争霸】个人挑战记录最大数量")
    public static int MY_RECORD_MAX;

    @ApiField(note = "【天梯争霸】免费次数")
    public static int FREE_TIMES;

    @ApiField(note = "【天梯争霸】持续时间（秒）")
    public static int KEEP_DURATION;

    @ApiField(note = "【天梯争霸】开启时间")
    public static int START_TIME;

    @ApiField(note = "【天梯争霸】战斗胜利奖励")
    public static MixRes FIGHT_WIN_REWARD;

    @ApiField(note = "【天梯争霸】战斗失败奖励")
    public static MixRes FIGHT_FAIL_REWARD;

    @ApiField(note = "【天梯争霸】一键挑战奖励")
    public static MixRes FIGHT_CLICK_REWARD;

    @ApiField(note = "【天梯争霸】膜拜奖励")
    public static MixRes ADMIRE_REWARD;

    /**
     * Builds each reward as its own MixRes from parameters 52002, 52006, 52003 and 52007. The
     * limits default to 3 admires per day and 15 stored records.
     */
    public static void initialize() {
        FIGHT_WIN_REWARD = new MixRes(GDParamTool.getString(52002, "0:18:50"));
        FIGHT_FAIL_REWARD = new MixRes(GDParamTool.getString(52006, "0:18:50"));
        FIGHT_CLICK_REWARD = new MixRes(GDParamTool.getString(52003, "0:18:50"));
        ADMIRE_REWARD = new MixRes(GDParamTool.getString(52007, "0:18:50"));
        ADMIRE_TIMES = GDParamTool.getInt(52008, 3);
        MY_RECORD_MAX = GDParamTool.getInt(52009, 15);
    }



}
