/*
 * Holds one game server's listing data as decoded from the list endpoint; copy fills it from a
 * SrvGame, and toString prints every field.
 */
package com.rennorex.tcg.login.bo;

import com.rennorex.tcg.srv.SrvGame;

public class SrvGameVO {

    public String code;
    public String name;
    public byte status;
    public boolean recommend;
    public String folder;
    public int index;
    public int onlineNum;
    public int roleNum;
    public int roleNumMax;

    /**
     * Leaves onlineNum and roleNum at their current values, and takes roleNumMax from the player
     * maximum.
     */
    public void copy(SrvGame sg){
        code = sg.getCode();
        name = sg.getName();
        status = sg.getStatus();
        recommend = sg.isRecommend();
        folder = sg.getFolder();
        index = sg.getIndex();
        roleNumMax = sg.getPlayerMax();
    }

    @Override
    public String toString() {
        return "SrvGameVO(" +
                "code=" + code +
                ", name=" + name +
                ", status=" + status +
                ", recommend=" + recommend +
                ", folder=" + folder +
                ", index=" + index +
                ", onlineNum=" + onlineNum +
                ", roleNum=" + roleNum +
                ", roleNumMax=" + roleNumMax +
                ')';
    }
}
