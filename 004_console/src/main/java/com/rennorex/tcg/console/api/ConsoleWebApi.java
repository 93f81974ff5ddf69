/*
 * Root client for the console web service: it extends WebApi and builds one module object per
 * area, each given this instance as its parent. Their requests go through this object and its
 * inherited WebApi state. Call initialize before sending requests, because that is where the
 * secret and the NetProcess are set on that state. version_check is the one endpoint called
 * directly on the root.
 */
package com.rennorex.tcg.console.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.api.cloud.Api4Cloud;
import com.rennorex.tcg.console.api.core.Api4Core;
import com.rennorex.tcg.console.api.game.Api4Game;
import com.rennorex.tcg.console.api.gm.Api4Gm;
import com.rennorex.tcg.console.api.heartbeat.HeartBeatApi;
import com.rennorex.tcg.console.api.platform.Api4Platform;
import com.rennorex.tcg.console.api.srv.Api4Srv;
import com.rennorex.tcg.console.api.staff.Api4Staff;
import com.rennorex.tcg.console.api.util.Api4Util;
import com.rennorex.tcg.sys.NetProcess;

import java.util.HashMap;
import java.util.Map;

public class ConsoleWebApi extends WebApi {
    //各个模块的接口-------------------
    public Api4Platform platform = new Api4Platform(this);
    public Api4Cloud cloud = new Api4Cloud(this);
    public Api4Game game = new Api4Game(this);
    public Api4Srv srv = new Api4Srv(this);
    public Api4Gm gm = new Api4Gm(this);
    public Api4Core core = new Api4Core(this);
    public Api4Staff staff = new Api4Staff(this);
    public Api4Util util = new Api4Util(this);
    public HeartBeatApi heartBeat = new HeartBeatApi(this);

    /**
     * Stores the secret and the NetProcess on the WebApi base. The module objects above were built
     * with this same instance, so this one call configures all of them.
     */
    public void initialize(String secret, NetProcess consoleNP) {
        setSecret(secret);
        setNP(consoleNP);
    }


    /**
     * Sends a GET with no authentication to api/version/check, with the version number as its only
     * parameter. The reply is decoded as an EcResult of String. Any exception becomes a failed
     * result that carries the exception message, so callers get a result instead of an exception.
     */
    public EcResult<String> version_check(int version) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("version", version);
            String json = GET(WebApiAuth.NONE, "api/version/check", params);
            return JsonTool.i().decodeEc(json, String.class);
        } catch (Exception e) {
            return new EcResult<String>().fail(e.getMessage());
        }
    }
}
