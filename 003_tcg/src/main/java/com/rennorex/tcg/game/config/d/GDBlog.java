/*
 * Keeps personal-space settings: the name-change allowance and cost, name length bounds, and the
 * default frame and title. It also defines byte codes for ornament kinds and for how an ornament
 * is unlocked. initialize fills the int settings from GDParamTool, while the code classes are
 * fixed constants.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 玩家个人空间
 */
@ApiClass(note = "个人空间")
public class GDBlog {

    @ApiField(note = "修改名字的免费次数")
    public static int MODIFY_NAME_FREE_TIME;

    @ApiField(note = "修改名字的元宝花费")
    public static int MODIFY_NAME_M1_CONSUME;

    @ApiField(note = "名字最少字数")
    public static int MIN_NAME_LENGTH;

    @ApiField(note = "名字最多字数")
    public static int MAX_NAME_LENGTH;

    @ApiField(note = "玩家默认的头像框")
    public static int DEFAULT_HEAD_FRAME;

    @ApiField(note = "玩家默认的称号")
    public static int DEFAULT_TITLE;

    @ApiClass(note = "个人空间-饰品类型")
    public static class Type {

        @ApiField(note = "头像")
        public static final byte HEAD_ICON = 1;

        @ApiField(note = "头像框")
        public static final byte HEAD_FRAME = 2;

        @ApiField(note = "冒险形象")
        public static final byte AVARTAR = 3;

        @ApiField(note = "称号")
        public static final byte TITLE = 4;

        @ApiField(note = "皮肤")
        public static final byte SKIN = 5;

        @ApiField(note = "聊天标签")
        public static final byte CHAT_LABEL = 6;

    }

    /**
     * Type and ActiveType are separate code sets whose values overlap. For example, SKIN is 5 in
     * Type but 3 here, so a code has no meaning until you know which set it comes from.
     */
    @ApiClass(note = "个人空间-饰品激活类型")
    public static class ActiveType {

        @ApiField(note = "英雄")
        public static final byte HERO = 1;

        @ApiField(note = "VIP")
        public static final byte VIP = 2;

        @ApiField(note = "皮肤")
        public static final byte SKIN = 3;

    }


    public static void initialize() {
        GDBlog.MODIFY_NAME_FREE_TIME = GDParamTool.getInt(19000, 1);
        GDBlog.MODIFY_NAME_M1_CONSUME = GDParamTool.getInt(19001, 200);
        GDBlog.MIN_NAME_LENGTH = GDParamTool.getInt(19002, 2);
        GDBlog.MAX_NAME_LENGTH = GDParamTool.getInt(19003, 6);
        // 01 is an octal literal, equal to 1.
        GDBlog.DEFAULT_HEAD_FRAME = GDParamTool.getInt(19004, 01);
		GDBlog.DEFAULT_TITLE = GDParamTool.getInt(19005, 0);
    }

}
