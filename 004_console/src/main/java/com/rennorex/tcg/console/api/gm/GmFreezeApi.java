/*
 * Freeze client under gm/freeze/: create posts a GmFreeze command and decodes a Boolean reply, and
 * list issues a GET with no query and decodes a list of GmFreeze. Both methods catch every
 * exception and return a failed EcResult with its message.
 */
package com.rennorex.tcg.console.api.gm;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.gm.freeze.GmFreeze;

import java.util.List;

/**
 * 封禁相关的物联API
 */
public class GmFreezeApi extends WebApiSub {

    public GmFreezeApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "gm/freeze/";
    }

    /**
     * 创建封禁
     */
    public EcResult<Boolean> create(WebApiAuth auth, GmFreeze cmd) {
        try {
            // The command object itself is sent as the POST body.
            String json = parent.POST(auth, getPath() + "create", cmd);
            return JsonTool.i().decodeEc(json, Boolean.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 获取封禁列表
     */
    public EcResult<List<GmFreeze>> list(WebApiAuth auth) {
        try {
            String json = parent.GET(auth, getPath() + "list", null);
            return JsonTool.i().decodeEcList(json, GmFreeze.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
