/*
 * A plain bean holding one sign-in's device id, IP address and game-server code, each private and
 * reached only through its getter and setter.
 */
package com.rennorex.tcg.stat.login;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * A sign-in reported to the statistics server: the device, the address and the game server.
 */
@ApiClass(note = "登录者")
public class FirstLogin {

    @ApiField(note = "设备号")
    private String IMEI;

    @ApiField(note = "IP")
    private String ip;

    @ApiField(note = "游戏服编码")
    private String srvCode;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    @Override
    public String toString() {
        // A field that was never set prints as the text null inside its quotes, for example
        // IMEI='null'.
        return "FirstLogin{IMEI='" + IMEI + "', ip='" + ip + "', srvCode='" + srvCode + "'}";
    }
}
