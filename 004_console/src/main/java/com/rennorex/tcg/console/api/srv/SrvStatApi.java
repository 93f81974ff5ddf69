/*
 * Fetches the statistics server's startup configuration from srv/stat/loading. loading takes no
 * auth argument and always authenticates with WebApiAuth.SECRET, sending no query parameters. An
 * IOException is logged and returned as a failed EcResult.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.bo.loading.StatLoading;

import java.io.IOException;

public class SrvStatApi extends WebApiSub {

    public SrvStatApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/stat/";
    }

    /**
     * 获取统计服务器的启动配置
     */
    public EcResult<StatLoading> loading() {
        try {
            String json = parent.GET(WebApiAuth.SECRET, getPath() + "loading", null);
            // The reply is decoded into a single StatLoading object.
            return JsonTool.i().decodeEc(json, StatLoading.class);
        } catch (IOException e) {
            logger.error("获取统计服务器的启动配置数据，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }
}
