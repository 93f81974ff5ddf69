/*
 * Response bean with one MixRes reward. Unlike the other response beans, it does not override
 * toString.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.tcg.game.common.res.MixRes;

public class DtGetMyRwdWebResp {
    private MixRes rwd;        //奖励

    public MixRes getRwd() {
        return rwd;
    }

    public void setRwd(MixRes rwd) {
        this.rwd = rwd;
    }
}
