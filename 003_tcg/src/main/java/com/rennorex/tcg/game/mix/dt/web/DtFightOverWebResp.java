/*
 * Fight result that carries two MixRes values, as labelled in the existing field comments. Both
 * stay null until their setters are called. toString prints each of them.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.tcg.game.common.res.MixRes;

public class DtFightOverWebResp {
    private MixRes rob;            //掠夺
    private MixRes remain;            //剩余

    public MixRes getRob() {
        return rob;
    }

    public void setRob(MixRes rob) {
        this.rob = rob;
    }

    public MixRes getRemain() {
        return remain;
    }

    public void setRemain(MixRes remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return "DtFightOverWebResp{" +
                "rob=" + rob +
                ", remain=" + remain +
                '}';
    }
}
