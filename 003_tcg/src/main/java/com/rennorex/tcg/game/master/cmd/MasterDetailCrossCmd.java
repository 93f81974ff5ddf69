/*
 * Carries a request to view another player's details from one game server to another. The A fields
 * name the asking server and player and the B fields the server and player being viewed.
 */
package com.rennorex.tcg.game.master.cmd;

import com.rennorex.tcg.game.master.vo.MasterDetail;

public class MasterDetailCrossCmd {
    public String srvCodeA;
    public String masterIdHexA;
    public String srvCodeB;
    public String masterIdHexB;
    /**
     * The function id is copied from the viewer's request unchanged.
     */
    public int funcId;
    public MasterDetail detail;
    public MasterDetailCrossCmd(){

    }

    @Override
    public String toString() {
        return "MasterDetailCrossCmd{" +
                "srvCodeA='" + srvCodeA + '\'' +
                ", masterIdHexA='" + masterIdHexA + '\'' +
                ", srvCodeB='" + srvCodeB + '\'' +
                ", masterIdHexB='" + masterIdHexB + '\'' +
                ", funcId=" + funcId +
                ", detail=" + detail +
                '}';
    }
}
