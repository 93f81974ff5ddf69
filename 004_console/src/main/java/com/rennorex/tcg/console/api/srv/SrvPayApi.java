/*
 * Fetches the payment server's startup configuration from srv/pay/loading. loading takes no auth
 * argument and always authenticates with WebApiAuth.SECRET, sending no query parameters. An
 * IOException is logged and returned as a failed EcResult.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.bo.loading.PayLoading;

import java.io.IOException;

public class SrvPayApi extends WebApiSub {

    public SrvPayApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/pay/";
    }

    /**
     * 获取支付服务器的启动配置
     */
    public EcResult<PayLoading> loading() {
        try {
            String json = parent.GET(WebApiAuth.SECRET, getPath() + "loading", null);
            // The reply is decoded into a single PayLoading object.
            return JsonTool.i().decodeEc(json, PayLoading.class);
        } catch (IOException e) {
            logger.error("获取支付服务器的启动配置数据，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }
}
