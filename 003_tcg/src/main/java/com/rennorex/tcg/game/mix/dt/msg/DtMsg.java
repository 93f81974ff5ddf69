/*
 * Holds the b codes that, together with a = 40000 in each MsgDef, identify the messages of this
 * feature.
 */
package com.rennorex.tcg.game.mix.dt.msg;

/**
 * dt 消息类型定义
 */
public class DtMsg {


    /**
     * Each request code is odd and its reply is the next number, e.g. CROSS_MY_RWD_GET_REQ 1019
     * and CROSS_MY_RWD_GET_RESP 1020; the even codes 104, 110, 1008 and 1014 stand alone with no
     * request, and a new code must not reuse a taken number.
     */
    public static final int
    SINGLE_DATA_REQ = 11,
    SINGLE_DATA_RESP = 12,

    SINGLE_UPGRADE_REQ = 21,
    SINGLE_UPGRADE_RESP = 22,

    SINGLE_HANG_GET_REQ = 31,
    SINGLE_HANG_GET_RESP = 32,

    SINGLE_HANG_WATCH_REQ = 41,
    SINGLE_HANG_WATCH_RESP = 42,


    MY_CROSS_DATA_REQ = 101,
    MY_CROSS_DATA_RESP = 102,

    MY_CROSS_PLAY_TIMES = 104,

    MY_REPORT_UPDATE = 110,

    CROSS_FD_PT_LIST_REQ = 1001,
    CROSS_FD_PT_LIST_RESP = 1002,

    CROSS_FD_PT_DETAIL_REQ = 1003,
    CROSS_FD_PT_DETAIL_RESP = 1004,

    CROSS_CHALLENGE_REQ = 1005,
    CROSS_CHALLENGE_RESP = 1006,

    CROSS_CHALLENGE_RESULT_RESP = 1008,

    CROSS_ADD_PRESERVE_REQ = 1011,
    CROSS_ADD_PRESERVE_RESP = 1012,

    CROSS_FD_PT_UPDATE_RESP = 1014,

    CROSS_MY_RWD_REQ = 1015,
    CROSS_MY_RWD_RESP = 1016,


    CROSS_DROP_REQ = 1017,
    CROSS_DROP_RESP = 1018,

    CROSS_MY_RWD_GET_REQ = 1019,
    CROSS_MY_RWD_GET_RESP = 1020,

    CROSS_HERO_USED_REQ = 1021,
    CROSS_HERO_USED_RESP = 1022,


    RWD_GET_ALL_REQ = 1201,
    RWD_GET_ALL_RESP = 1202;

}
