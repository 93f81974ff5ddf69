package com.rennorex.tcg.game.activity.cycle.generalgift;

/**
 * Sub-codes used as b in the 74200 MsgDef annotations.
 */
public class GeneralGiftMsg {
    // 01 小游戏直接领取数据 の 返回
    public static final int DATA_RESP = 1;
    // 02 奖励领取 の 请求
    public static final int REWARD_REQ = 2;
}
