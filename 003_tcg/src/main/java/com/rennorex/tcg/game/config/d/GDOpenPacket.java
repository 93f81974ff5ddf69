/*
 * Holds open-server red envelope settings: two packet type codes and three tunables that
 * initialize() loads from the param table by id, keeping 100, 24 and 100 when a row is missing or
 * blank.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "开服红包")
public class GDOpenPacket {

    @ApiClass(note = "红包类型")
    public static class Type {

        @ApiField(note = "付费红包")
        public static final int PAY = 1;

        @ApiField(note = "活跃红包")
        public static final int ACTIVE = 2;

    }

    @ApiField(note = "排行榜人数上限")
    public static int RANK_MAX;

    @ApiField(note = "红包过期时间(小时)")
    public static long RED_ENVELOPE_KEEP_HOUR;

    @ApiField(note = "频道最大聊天消息数量")
    public static int MAX_CHAT_INFO;

    public static void initialize() {
        RANK_MAX = GDParamTool.getInt(63001, 100);
        // The value is read as an int and widened to long, so the stored value must fit in an int.
        RED_ENVELOPE_KEEP_HOUR = GDParamTool.getInt(63002, 24);
        MAX_CHAT_INFO = GDParamTool.getInt(63003, 100);
    }
}
