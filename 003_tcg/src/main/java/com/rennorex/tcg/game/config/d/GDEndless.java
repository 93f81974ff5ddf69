/*
 * Keeps the endless mode settings: fixed stage bounds and gaps as constants, plus the maximum
 * stage count, start offset and aid power scale that initialize loads.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "无尽轮回")
public class GDEndless {

    @ApiField(note = "初始关卡数")
    public static final int COMBAT_NUM_MIN = 1;

    @ApiField(note = "最大关卡数（波数）")
    public static int COMBAT_NUM_MAX;

    @ApiField(note = "起始挑战关卡数，取历史最高通关数（即个人记录）往前10关的关卡作为起点关卡。")
    public static int START_OFFSET;

    /**
     * CHOOSE_BUFF_GAP and REWARD_FIRST_GAP are compile-time constants, so their values are inlined
     * into the classes that use them, and changing them requires recompiling those classes.
     */
    @ApiField(note = "每五关就要选一次buff")
    public static final int CHOOSE_BUFF_GAP = 5;

    @ApiField(note = "每五关就可以领取一次首通奖励")
    public static final int REWARD_FIRST_GAP = 5;

    @ApiField(note = "你的好友援助的英雄战力是你最强英雄战力的多少倍的时候就不能支援你了")
    public static double AID_POWER_SCALE;

    public static void initialize() {
        // According to its note, the start stage is the personal best minus START_OFFSET. For
        // example, with the literal 10 and a best of 37, the run starts at stage 27.
        START_OFFSET = GDParamTool.getInt(1401, 10);
        AID_POWER_SCALE = GDParamTool.getDouble(1402, 1.2);
        COMBAT_NUM_MAX = GDParamTool.getInt(1404, 500);
    }
}
