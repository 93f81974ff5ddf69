package com.rennorex.tcg.game.farm.learnFrom;

import com.rennorex.tcg.play.part.PlaySide;

/**
 * A cross-server sparring request: side A is the challenger's server and player, side B the
 * target's. The target's server fills ps with the target's lineup and sends it back.
 */
public class LearnFromCrossCmd {
    public String srvCodeA;
    public String masterIdHexA;
    public String srvCodeB;
    public String masterIdHexB;
    public PlaySide ps;

    public LearnFromCrossCmd() {
    }

    @Override
    public String toString() {
        return "LearnFromCrossCmd{srvCodeA='" + srvCodeA + "', masterIdHexA='" + masterIdHexA
                + "', srvCodeB='" + srvCodeB + "', masterIdHexB='" + masterIdHexB + "'}";
    }
}
