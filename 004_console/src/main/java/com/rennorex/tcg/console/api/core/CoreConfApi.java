/*
 * Wraps the remote global configuration endpoints: each method sends a request through the parent
 * web API with the caller's auth and decodes the JSON reply into an EcResult. Any exception,
 * whether from transport or decoding, becomes a failed EcResult carrying its message instead of
 * being thrown.
 */
package com.rennorex.tcg.console.api.core;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.bo.GlobalConf;

public class CoreConfApi extends WebApiSub {


    public CoreConfApi(WebApi parent) {
        super(parent);
    }

    /**
     * 获取配置数据
     */
    public EcResult<GlobalConf> global_get(WebApiAuth auth) {
        try {
            String json = parent.GET(auth, "conf/global/get", null);
            return JsonTool.i().decodeEc(json, GlobalConf.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }


    /**
     * 编辑配置数据
     */
    public EcResult global_set(WebApiAuth auth, GlobalConf conf) {
        try {
            String json = parent.POST(auth, "conf/global/set", conf);
            // Void.class means only success or failure is taken from the reply, with no payload.
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
