/*
 * Fixed constants for the main character: the allowed level range of 1 to 200 and the name,
 * gender, experience and VIP values a new character starts with.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "主角")
public class GDMaster {

    @ApiField(note = "等级下限")
    public static final int LEVEL_MIN = 1;

    @ApiField(note = "等级上限")
    public static final int LEVEL_MAX = 200;

    @ApiClass(note = "主角-初始化的默认配置")
    public static class Init {

        @ApiField(note = "初始化名字", description = "前端要求为空，否则数据上报会有问题")
        public static final String NAME = "";

        @ApiField(note = "初始化性别")
        public static final byte GENDER = 1;

        @ApiField(note = "初始化经验值")
        public static final long EXP = 0;

        @ApiField(note = "初始化VIP")
        public static final int VIP = 0;
    }
}
