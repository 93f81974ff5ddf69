package com.rennorex.tcg.api;

/**
 * One message in an ApiMsgGroup of the API doc.
 */
public class ApiMsg {
    // 排序
    public int order;
}
