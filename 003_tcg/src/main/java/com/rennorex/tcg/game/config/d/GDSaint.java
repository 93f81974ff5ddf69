/*
 * Fixed constants for the sanctuary mode: the starting sanctuary and stage, and how many replays
 * are kept for each stage.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "圣域")
public class GDSaint
{
    @ApiField(note = "初始圣域")
    public static final int INIT_SAINT = 1;

    @ApiField(note = "初始关卡", description = "指的是一个圣域中的第几关")
    public static final int INIT_LEVEL = 1;

    @ApiField(note = "每关记录的录像数量", description = "")
    public static final int VIDEO_NUM = 3;
}
