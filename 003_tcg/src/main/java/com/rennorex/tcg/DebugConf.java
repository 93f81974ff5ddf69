/*
 * Holds the debug switches and the bag capacity read from env.yml's debug part. Fields the file
 * leaves out keep Java defaults, false for switches and 0 for the capacity. The three switches
 * also have getters, while bagMaxCapacity is read from the field directly. toString prints all
 * four values.
 */
package com.rennorex.tcg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * The "debug" part of config/env.yml. Every switch is off when the part is absent.
 */
@ApiClass(note = "调试配置")
public class DebugConf {
    @ApiField(note = "战斗日志(FLog)开关")
    public boolean flog;
    @ApiField(note = "战斗辅助(FHelper)开关")
    public boolean fhelper;
    @ApiField(note = "加载时将背包裁剪到最大容量")
    public boolean bagTrimOverflow;
    /**
     * The note pairs it with bagTrimOverflow, the cap a loaded bag is cut to. It is 0 when the
     * file does not set it.
     */
    @ApiField(note = "背包最大容量")
    public int bagMaxCapacity;

    public boolean flogEnabled() {
        return flog;
    }

    public boolean fhelperEnabled() {
        return fhelper;
    }

    public boolean bagTrimOverflowEnabled() {
        return bagTrimOverflow;
    }

    @Override
    public String toString() {
        // Lists all four fields, so a logged config shows each switch's value.
        return "DebugConf{" +
                "flog=" + flog +
                ", fhelper=" + fhelper +
                ", bagTrimOverflow=" + bagTrimOverflow +
                ", bagMaxCapacity=" + bagMaxCapacity +
                '}';
    }
}
