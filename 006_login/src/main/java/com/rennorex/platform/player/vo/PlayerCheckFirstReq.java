package com.rennorex.platform.player.vo;

import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

/**
 * Asks the login server's player/check/first whether this device and this IP are seen for the
 * first time; the answer is a PlayerCheckFirstResp.
 */
public class PlayerCheckFirstReq {

    private String IMEI;

    private String ip;

    public Map<String, Object> toMap() {
        return new FilterVO.MapBuilder()
                .add("IMEI", IMEI)
                .add("ip", ip)
                .m;
    }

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
}
