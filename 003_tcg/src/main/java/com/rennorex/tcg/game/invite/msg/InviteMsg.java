/*
 * Holds the integer sub-codes that the invite message classes put in the b value of their MsgDef
 * annotations, grouped by feature in blocks of hundreds.
 */
package com.rennorex.tcg.game.invite.msg;

public class InviteMsg {

    public static final int DATA_REQ = 1;
    public static final int DATA_RESP = 2;
    public static final int RECORD_BUILD_REQ = 3;
    public static final int RECORD_BUILD_RESP = 4;
    public static final int SET_CALLER_REQ = 5;

    /**
     * Each feature block starts at a multiple of 100, which keeps codes from different features
     * apart; this block has no constant for 101.
     */
    public static final int DAILY_DATA_RESP = 100;
    public static final int DAILY_NUM_CHANGE_RESP = 102;
    public static final int DAILY_GET_REWARD_REQ = 103;

    public static final int BEINVITED_DATA_RESP = 200;
    public static final int BEINVITED_GET_REWARD_REQ = 201;

    public static final int INVITE_LEVEL_DATA_RESP = 300;
    public static final int GET_INVITE_RWD_REQ = 301;

    public static final int FIRST_PAY_DATA_RESP = 400;
    public static final int GET_FIRST_PAY_RWD_REQ = 401;

    public static final int INVITE_REGISTER_RESP = 500;
    public static final int GET_REGISTER_RWD_REQ = 501;

}
