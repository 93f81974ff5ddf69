/*
 * Holds the expedition settings: difficulty codes, a fixed replay cap per stage, and the aid
 * limits and matching threshold that initialize loads from GDParamTool. The loaded fields stay
 * zero until initialize runs.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "英雄远征")
public class GDExpedition {

    @ApiClass(note = "英雄远征-难度")
    public static class Difficulty {
        /**
         * NULL (0) marks that no difficulty has been chosen. DESCRIPTION lists only the three
         * selectable levels, so it leaves out 0.
         */
        @ApiField(note = "未选择")
        public static final byte NULL = 0;

        @ApiField(note = "普通")
        public static final byte D1 = 1;

        @ApiField(note = "困难")
        public static final byte D2 = 2;

        @ApiField(note = "噩梦")
        public static final byte D3 = 3;

        public static final String DESCRIPTION = "普通:1,困难:2,噩梦:3";
    }

    @ApiField(note = "每日雇佣好友英雄最大数量")
    public static int AID_NUM_MAX;

    /**
     * Has the same note as GDEndless.AID_POWER_SCALE but is loaded from a separate parameter id,
     * so the two modes can differ (literal 1.5 here, 1.2 there).
     */
    @ApiField(note = "你的好友援助的英雄战力是你最强英雄战力的多少倍的时候就不能支援你了")
    public static double AID_POWER_SCALE;

    @ApiField(note = "每一关的录像的最大保存数量")
    public static final int REPLAY_MAX_NUM = 5;

    /**
     * According to its note, player matching starts only when the recent player count is greater
     * than this value. With the literal 15, a count of 15 or fewer means robots only.
     */
    @ApiField(note = "当最近玩家数量大于多少的时候，就开始玩家进行匹配，否则只使用机器人匹配")
    public static int USE_PLAYER_AS_OPPONENT_SIZE;


    public static void initialize() {
        AID_NUM_MAX = GDParamTool.getInt(7001, 3);
        AID_POWER_SCALE = GDParamTool.getDouble(7002, 1.5);
        USE_PLAYER_AS_OPPONENT_SIZE = GDParamTool.getInt(7003, 15);
    }
}
