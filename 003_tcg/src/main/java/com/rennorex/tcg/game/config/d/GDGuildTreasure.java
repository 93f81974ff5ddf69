/*
 * Holds the guild treasury settings: a fixed exchange item id, byte codes for log entries and war
 * drop rewards, and two limits that initialize loads through GDParamTool by key.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 公会宝库的公共配置
 *
 */
@ApiClass(note = "公会宝库")
public class GDGuildTreasure {
    @ApiField(note = "宝库兑换道具ID")
    public static final int EXCHANGE_ITEM_TID = 200026;

    /**
     * This field and LOG_MAX_NUM are zero until initialize runs, which fills them from keys 82001
     * and 82002 with the literals 20 and 100.
     */
    @ApiField(note = "每日最大放入次数")
    public static int PUT_TIME_MAX;
    @ApiField(note = "日志最大数量")
    public static int LOG_MAX_NUM;

    /**
     * The codes start at 1, so a zero byte matches no log type.
     */
    @ApiClass(note = "日志类型")
    public static class logType {
        @ApiField(note = "玩家放入")
        public static final byte PLAYER_PUT = 1;
        @ApiField(note = "玩家购买")
        public static final byte PLAYER_BUY = 2;
        @ApiField(note = "过期下架")
        public static final byte EXPIRE = 3;
        @ApiField(note = "系统赠送")
        public static final byte SYSTEM = 4;
        @ApiField(note = "公会战掉落")
        public static final byte DROP = 5;
    }

    @ApiClass(note = "公会战掉落奖励类型")
    public static class dropType {
        @ApiField(note = "固定奖励")
        public static final byte FIX = 1;
        @ApiField(note = "随机奖励")
        public static final byte RANDOM = 2;
    }


    public static void initialize() {
        PUT_TIME_MAX = GDParamTool.getInt(82001, 20);
        LOG_MAX_NUM = GDParamTool.getInt(82002, 100);
    }
}
