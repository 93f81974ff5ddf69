/*
 * Defines the recovery type codes as bytes: 0 for not yet recovered, 1 for free recovery and 2 for
 * paid recovery.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "资源找回")
public class GDRecovery {

    @ApiClass(note = "找回类型")
    public static class Type {

        @ApiField(note = "未找回")
        public static final byte NONE = 0;

        @ApiField(note = "免费找回")
        public static final byte FREE = 1;

        @ApiField(note = "付费找回")
        public static final byte PAY = 2;

    }

}
