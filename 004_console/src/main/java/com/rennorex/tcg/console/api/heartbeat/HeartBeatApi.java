/*
 * Sends cross-server heartbeats: cross puts the cross code into a query map and issues a GET to
 * heartbeat/cross. Only IOException is caught; it is logged with its stack trace and returned as a
 * failed EcResult, so other exceptions propagate to the caller.
 */
package com.rennorex.tcg.console.api.heartbeat;

import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.api.ConsoleWebApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 心跳相关的物联API
 */
public class HeartBeatApi extends WebApiSub {

    public HeartBeatApi(ConsoleWebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "heartbeat/";
    }

    /**
     * 发送跨服的心跳数据
     *
     * @param auth      = 授权
     * @param crossCode = 跨服代码
     */
    public EcResult cross(WebApiAuth auth, String crossCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            // The code goes out as the crossCode query parameter.
            params.put("crossCode", crossCode);
            String json = parent.GET(auth, getPath() + "cross", params);
            return JsonTool.i().decodeEcList(json, Void.class);
        } catch (IOException e) {
            logger.error("心跳包发送失败，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }
}
