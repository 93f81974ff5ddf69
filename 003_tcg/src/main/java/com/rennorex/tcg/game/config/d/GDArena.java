/*
 * Reads the arena settings from the param table into statics when initialize runs. These are the
 * point floor, skip and free challenge counts, ticket template, admire range, daily limit and
 * reward, record cap, welcome bot text and count, ticket price and skip fight level.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "演武场")
public class GDArena {

    @ApiField(note = "积分最小值")
    public static int POINTS_MIN;

    @ApiField(note = "多少次挑战之后可以跳过", description = "已废弃")
    public static int SKIP_CHALLENGE_TIMES;

    @ApiField(note = "每日免费挑战次数")
    public static int FREE_CHALLENGE_TIMES;

    @ApiField(note = "挑战券的模板ID")
    public static int TICKET_TID;

    /**
     * Final and fixed at 500, so unlike the other fields it is never read from the table.
     */
    @ApiField(note = "寻找对手请求的间隔时间")
    public static final int FIND_OPPONENTS_INTERVAL = 500;

    @ApiField(note = "点赞排行榜的范围(从1开始)")
    public static int ADMIRE_RANGE;

    @ApiField(note = "每天最大点赞次数")
    public static int ADMIRE_MAX_TIMES_ONE_DAY;

    @ApiField(note = "每天点赞奖励金币数")
    public static int ADMIRE_REWARD_M0;

    @ApiField(note = "我的挑战与被挑战最大记录场次")
    public static int RECORD_MAX;

    @ApiField(note = "新手引导使用的简单机器人配置")
    public static String OPPONENTS_WELCOME;

    @ApiField(note = "演武场券价格")
    public static MixRes TICKET_CONSUME;

    @ApiField(note = "新手引导使用的简单机器人的次数")
    public static int OPPONENTS_WELCOME_TIME;

    @ApiField(note = "跳过战斗的玩家等级要求")
    public static int SKIP_FIGHT_LEVEL;

    public static void initialize() {
        POINTS_MIN = GDParamTool.getInt(5001, 950);

        SKIP_CHALLENGE_TIMES = GDParamTool.getInt(5002, 30);

        FREE_CHALLENGE_TIMES = GDParamTool.getInt(5003, 3);

        TICKET_TID = GDParamTool.getInt(5004, 100023);

        ADMIRE_RANGE = GDParamTool.getInt(5005, 100);

        ADMIRE_MAX_TIMES_ONE_DAY = GDParamTool.getInt(5006, 10);

        ADMIRE_REWARD_M0 = GDParamTool.getInt(5007, 3000);

        RECORD_MAX = GDParamTool.getInt(5011, 10);

        OPPONENTS_WELCOME = GDParamTool.getString(5013, "");

        // The price text, default 0:1:20, is parsed into a MixRes once here, and every later read
        // shares that object.
        String tickeConsume = GDParamTool.getString(5014, "0:1:20");
        TICKET_CONSUME = new MixRes(tickeConsume);

        OPPONENTS_WELCOME_TIME = GDParamTool.getInt(5015, 3);
        
        SKIP_FIGHT_LEVEL = GDParamTool.getInt(5016, 60);
    }
}
