/*
 * Fixed constants for this mode. Its ApiClass note and its first three values are the same as
 * GDSaint's, while LEVEL_NUM and BUFF_NUM set the stages per layer and the buffs per stage.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "圣域")
public class GDSavageWild
{
    @ApiField(note = "初始圣域")
    public static final int INIT_SAINT = 1;

    @ApiField(note = "初始关卡", description = "指的是一个圣域中的第几关")
    public static final int INIT_LEVEL = 1;

    @ApiField(note = "每关记录的录像数量", description = "")
    public static final int VIDEO_NUM = 3;

    @ApiField(note = "每层的关卡数", description = "")
    public static final int LEVEL_NUM = 3;

    @ApiField(note = "每个关卡的buff数量", description = "")
    public static final int BUFF_NUM = 3;
}
