/*
 * Client for cross-server endpoints under srv/cross/. Both methods send the cross code as the
 * crossCode query parameter on a GET: loading decodes a single CrossLoading startup configuration,
 * and memberList decodes a list of SrvCrossMember. Only IOException is caught, logged and turned
 * into a failed EcResult; other exceptions reach the caller.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.bo.loading.CrossLoading;
import com.rennorex.tcg.srv.cross.SrvCrossMember;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SrvCrossApi extends WebApiSub {

    public SrvCrossApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/cross/";
    }

    /**
     * 获取指定跨服的启动配置数据
     *
     * @param auth      = 授权
     * @param crossCode = 跨服代码
     */
    public EcResult<CrossLoading> loading(WebApiAuth auth, String crossCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            // A null crossCode is still put into the map; how it is then sent depends on the
            // parent's GET.
            params.put("crossCode", crossCode);
            String json = parent.GET(auth, getPath() + "loading", params);
            return JsonTool.i().decodeEc(json, CrossLoading.class);
        } catch (IOException e) {
            logger.error("获取指定跨服的启动配置数据，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 获取跨服成员
     *
     * @param auth      = 授权
     * @param crossCode = 跨服代码
     */
    public EcResult<List<SrvCrossMember>> memberList(WebApiAuth auth, String crossCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("crossCode", crossCode);
            // The sub path is appended to the prefix, giving srv/cross/member/list.
            String json = parent.GET(auth, getPath() + "member/list", params);
            return JsonTool.i().decodeEcList(json, SrvCrossMember.class);
        } catch (IOException e) {
            logger.error("获取跨服服务器的成员，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }

}
