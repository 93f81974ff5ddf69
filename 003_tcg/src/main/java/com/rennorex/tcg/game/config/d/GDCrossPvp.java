/*
 * Holds settings for the cross-server arena: daily admire count and reward, the record cap, open
 * days, end time, reward purchase costs, robot refresh data, minimum points, challenge cost and
 * the skip threshold. initialize must run before these static fields are read; until then they are
 * zero or null. END_TIME_STR, ROBOT_LIST_STR and CHALLENGE_COST_STR are kept as raw strings for
 * callers to parse, while the open days and cost list are split here.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.util.base.StrTools;

public class GDCrossPvp {

    @ApiField(note = "【跨服演武场】每天点赞总次数")
    public static int ADMIRE_TIMES;

    @ApiField(note = "【跨服演武场】个人挑战记录最大数量")
    public static int MY_RECORD_MAX;

    @ApiField(note = "【跨服演武场】膜拜奖励")
    public static MixRes ADMIRE_REWARD;

    @ApiField(note = "活动开启哪几天")
    public static int[] OPEN_DAYS;

    @ApiField(note = "活动结束的具体时间", description = "如19:00:00")
    public static String END_TIME_STR;

    @ApiField(note = "结算奖励购买费用")
    public static String[] REWARD_COST_LIST;

    @ApiField(note = "固定刷新机器人次数")
    public static int REFRESH_GET_ROBOT_COUNT;

    @ApiField(note = "固定刷新机器人库")
    public static String ROBOT_LIST_STR;

    @ApiField(note = "积分最小值")
    public static int POINTS_MIN;

    @ApiField(note = "挑战消耗")
    public static String CHALLENGE_COST_STR;

    @ApiField(note = "多少次挑战之后可以跳过")
    public static int SKIP_CHALLENGE_TIMES;

    public static void initialize() {
        // A new MixRes is built on every initialize call and replaces the earlier instance.
        ADMIRE_REWARD = new MixRes(GDParamTool.getString(110001, "0:19:50"));
        ADMIRE_TIMES = GDParamTool.getInt(110004, 3);
        MY_RECORD_MAX = GDParamTool.getInt(110008, 15);
        // The open-day list is '#'-separated. With the literal "2#4#6", split yields three
        // strings, which StrTools.strArr2intArr receives to produce OPEN_DAYS.
        String listStr = GDParamTool.getString(110002, "2#4#6");
        OPEN_DAYS = StrTools.strArr2intArr(listStr.split("#"));
        END_TIME_STR = GDParamTool.getString(110003, "23:00:00");
        // listStr is reused for the cost list. Splitting on '#' gives one cost string per entry,
        // so "0:1:50#0:1:100" becomes two unparsed entries in REWARD_COST_LIST.
        listStr = GDParamTool.getString(110005, "0:1:50#0:1:100");
        REWARD_COST_LIST = listStr.split("#");
        REFRESH_GET_ROBOT_COUNT = GDParamTool.getInt(110006, 2);
        ROBOT_LIST_STR = GDParamTool.getString(110007, "1012#1013#1014#1015");
        POINTS_MIN = GDParamTool.getInt(110009, 800);
        CHALLENGE_COST_STR = GDParamTool.getString(110010, "3:100023:3");
        SKIP_CHALLENGE_TIMES = GDParamTool.getInt(110012, 5);
    }
}
