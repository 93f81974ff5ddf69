package com.rennorex.tcg.console.bo;

/**
 * An emergency command posted to a game server's emergency/exe: the action names what to do, the
 * target player is masterIdHex (blank for none), and param0..param2 are the action's arguments as
 * text.
 */
public class GameEmergencyCmd {

    private String masterIdHex;

    private String action;

    private String param0;

    private String param1;

    private String param2;

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParam0() {
        return param0;
    }

    public void setParam0(String param0) {
        this.param0 = param0;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    @Override
    public String toString() {
        return "GameEmergencyCmd{" +
                "masterIdHex='" + masterIdHex + '\'' +
                ", action='" + action + '\'' +
                ", param0='" + param0 + '\'' +
                ", param1='" + param1 + '\'' +
                ", param2='" + param2 + '\'' +
                '}';
    }
}
