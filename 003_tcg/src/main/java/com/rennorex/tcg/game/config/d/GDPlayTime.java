/*
 * Defines byte codes for challenge counts. Type names the three sources a count can come from, and
 * Afford reuses the same codes 1 to 3 to record how a challenge was paid, adding 0 for not paid
 * and 4 for balance.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "挑战次数")
public class GDPlayTime {

    @ApiClass(note = "挑战次数-支付方式", description = "挑战后的支付方式")
    public static class Afford {

        @ApiField(note = "未支付")
        public static final byte FAIL = 0;

        @ApiField(note = "功能原生的次数")
        public static final byte BASE = 1;

        @ApiField(note = "活动增加的次数")
        public static final byte ACTIVITY = 2;

        @ApiField(note = "特权增加的次数")
        public static final byte PRIVILEGE = 3;

        @ApiField(note = "余额")
        public static final byte BALANCE = 4;
    }

    @ApiClass(note = "挑战次数-类型", description = "包括免费和付费")
    public static class Type {

        @ApiField(note = "功能原生的次数")
        public static final byte BASE = 1;

        @ApiField(note = "活动增加的次数")
        public static final byte ACTIVITY = 2;

        @ApiField(note = "特权增加的次数")
        public static final byte PRIVILEGE = 3;
    }
}
