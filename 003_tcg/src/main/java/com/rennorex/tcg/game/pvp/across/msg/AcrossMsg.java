package com.rennorex.tcg.game.pvp.across.msg;

public class AcrossMsg {

    // 客户端 -> 服务器

    /** 进行挑战 <br> {@link AcrossChallengeReq.Req} */
    public static final int challenge_req = 5;

}
