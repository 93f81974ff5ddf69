/*
 * Sub-ids used as the `b` value of `MsgDef` for the milk messages, all under module 73000.
 */
package com.rennorex.tcg.game.activity.milk;

public class MilkMsg {
    public static final int DATA_REQ = 1;
    public static final int DATA_RESP = 2;
    public static final int USE_REQ = 3;
}
