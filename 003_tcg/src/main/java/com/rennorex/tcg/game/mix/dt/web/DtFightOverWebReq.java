/*
 * Report sent when a fight on a point ends. It carries the attacker and replay hex ids, the point
 * id, the win flag and the HpExtend. A plain bean with a getter and a setter per field.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.tcg.play.param.HpExtend;

public class DtFightOverWebReq {
    private String attackerIdHex;            //攻击方
    private String replayIdHex;            //回放ID

    private int ptId;                //据点ID
    private boolean win;            //胜利与否

    private HpExtend hpExtend;        //血量继承

    public String getAttackerIdHex() {
        return attackerIdHex;
    }

    public void setAttackerIdHex(String attackerIdHex) {
        this.attackerIdHex = attackerIdHex;
    }

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public HpExtend getHpExtend() {
        return hpExtend;
    }

    public void setHpExtend(HpExtend hpExtend) {
        this.hpExtend = hpExtend;
    }

    public String getReplayIdHex() {
        return replayIdHex;
    }

    public void setReplayIdHex(String replayIdHex) {
        this.replayIdHex = replayIdHex;
    }

    /**
     * The string fields are printed in quotes, and a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "DtFightOverWebReq{" +
                "attackerIdHex='" + attackerIdHex + '\'' +
                ", replayIdHex='" + replayIdHex + '\'' +
                ", ptId=" + ptId +
                ", win=" + win +
                ", hpExtend=" + hpExtend +
                '}';
    }
}
