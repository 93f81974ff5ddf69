/*
 * Message sub-ids pairing the order build request with its response.
 */
package com.rennorex.tcg.sdk.yzx.msg;

public class YzxMsg {

    public static final int order_build_req = 1;
    public static final int order_build_resp = 2;
}
