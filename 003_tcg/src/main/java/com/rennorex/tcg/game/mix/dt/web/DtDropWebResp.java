/*
 * Response bean holding a single MixRes reward, with accessor methods and a toString showing it.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.tcg.game.common.res.MixRes;

public class DtDropWebResp {
    private MixRes rwd;

    public MixRes getRwd() {
        return rwd;
    }

    public void setRwd(MixRes rwd) {
        this.rwd = rwd;
    }

    @Override
    public String toString() {
        return "DtDropWebResp{" +
                "rwd=" + rwd +
                '}';
    }
}
