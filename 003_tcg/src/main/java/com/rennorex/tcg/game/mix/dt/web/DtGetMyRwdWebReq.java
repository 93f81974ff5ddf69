package com.rennorex.tcg.game.mix.dt.web;

/**
 * Names the point ptId for the cross server.
 */
public class DtGetMyRwdWebReq {
    private int ptId;                //据点ID

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    @Override
    public String toString() {
        return "DtGetMyRwdWebReq{" +
                "ptId=" + ptId +
                '}';
    }
}
