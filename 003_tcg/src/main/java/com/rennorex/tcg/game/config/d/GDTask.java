/*
 * Declares byte codes for how long a task lasts, from permanent through day, week and month to a
 * custom period.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="任务")
public class GDTask {

    @ApiClass(note="任务-持续时间类型")
    public static class Duration
    {
        @ApiField(note="永久")
        public static final byte PERMANENT = 0;
        @ApiField(note="每天")
        public static final byte DAY = 1;
        @ApiField(note="每周")
        public static final byte WEEK = 2;
        @ApiField(note="每月")
        public static final byte MONTH = 3;
        @ApiField(note="一段时间")
        public static final byte PERIOD = 4;
    }
}
