/*
 * Builds Opt arrays used as choice lists.
 */
package com.rennorex.tcg.officer.util;

import com.rennorex.platform.Platform;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.officer.ui.table.Opt;

public class Def {
    public static Opt[] getPlatformOpts() {
        // One Opt per platform, in the order all() returns them, labeled by name and valued by
        // code.
        Platform[] all = CommonDef.platforms.all();
        Opt[] opts = new Opt[all.length];
        for (int i = 0; i < all.length; i++) {
            Platform platform = all[i];
            Opt opt = new Opt(platform.name, platform.code);
            opts[i] = opt;
        }
        return opts;
    }

    public static Opt[] getExcelModeOpts() {
        return new Opt[]{
                new Opt("正式版", "release"),
                new Opt("调试版", "debug"),
                new Opt("测试版", "test")

        };
    }

    public static Opt[] getSrvGameStatusOpts() {
        // Status values are the bytes 0, 1 and 2 in listed order; a new array is built on each
        // call.
        return new Opt[]{
                new Opt("关闭", (byte) 0),
                new Opt("维护", (byte) 1),
                new Opt("运行", (byte) 2)

        };
    }

}
