/*
 * Contains small network helpers: one tells whether a URL scheme uses SSL, the other builds a game
 * WebSocket address.
 */
package com.rennorex.tcg.util;

import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.srv.SrvGame;

import org.apache.commons.lang3.StringUtils;

public class NetTools {
    public static boolean sslByScheme(String scheme) {
        // The match is exact and case-sensitive, so "WSS" or a null scheme gives false.
        if (StringUtils.equals("https", scheme) || StringUtils.equals("wss", scheme) || StringUtils.equals("ftps", scheme)) {
            return true;
        } else {
            return false;
        }
    }

    //组装webSocket地址  [wss/ws]://{设备的公网ip}:{服务器的端口}/game
    public static String wsUrl(SrvGame srv, CloudDevice device) {
        return srv.getWsScheme() + "://" + device.host.WAN + ":" + srv.getWsPort() + "/game";
    }
}
