/*
 * Request body for a challenge, holding the target point id and a PlaySide. A plain bean with
 * accessors and a toString of both fields.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.tcg.play.part.PlaySide;

public class DtChallengeWebReq {
    private int ptId;
    private PlaySide ps;

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public PlaySide getPs() {
        return ps;
    }

    public void setPs(PlaySide ps) {
        this.ps = ps;
    }

    @Override
    public String toString() {
        return "DtChallengeWebReq{" +
                "ptId=" + ptId +
                ", ps=" + ps +
                '}';
    }
}
