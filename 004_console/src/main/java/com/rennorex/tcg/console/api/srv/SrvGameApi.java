/*
 * Client for game server records and lifecycle under srv/game/. loading fetches one server's
 * startup configuration, list queries servers by filter, create, update and delete go through
 * inherited generic helpers, and start and stop send the server code as a GET parameter. byCode
 * builds on list by filtering on the code and checking the first row. loading and list catch only
 * IOException and log it, while start and stop catch any exception without logging.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.srv.SrvGameFilter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SrvGameApi extends WebApiSub {

    public SrvGameApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/game/";
    }

    /**
     * 获取指定游戏服的启动配置数据
     */
    public EcResult<GameLoading> loading(WebApiAuth auth, String srvCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("srvCode", srvCode);
            String json = parent.GET(auth, getPath() + "loading", params);
            return JsonTool.i().decodeEc(json, GameLoading.class);
        } catch (IOException e) {
            logger.error("获取指定游戏服的启动配置数据，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 获取指定的游戏服信息列表
     *
     * @param filter = 过滤器
     */
    public EcResult<List<SrvGame>> list(WebApiAuth auth, SrvGameFilter filter) {
        try {
            // A null filter sends no query parameters.
            String json = parent.GET(auth, getPath() + "list", filter != null ? filter.toMap() : null);
            return JsonTool.i().decodeEcList(json, SrvGame.class);
        } catch (IOException e) {
            logger.error("获取各游戏分区服的信息，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 根据代码查询游戏服信息
     *
     * @param code = 代码
     */
    public EcResult<SrvGame> byCode(WebApiAuth auth, String code) {
        SrvGameFilter filter = new SrvGameFilter();
        filter.setCode(code);
        // Reuses list with a code-only filter instead of a dedicated endpoint, so transport errors
        // arrive here as a failed r_list.
        EcResult<List<SrvGame>> r_list = list(auth, filter);
        EcResult<SrvGame> r = new EcResult<>();
        if (r_list.ok()) {
            List<SrvGame> l = r_list.getData();
            // An empty list skips this block and still reaches success(), so an unknown code
            // yields a successful result with no data set.
            if (l.size() > 0) {
                SrvGame tar = l.get(0);
                // Only the first row is checked: if the request was for s1 but the first row has
                // code s2, the call fails with a not-found message instead of returning the wrong
                // server. StringUtils.equals treats two nulls as equal.
                if (!StringUtils.equals(code, tar.getCode())) {
                    return r.fail("未找到匹配的");
                }
                r.setData(tar);
            }
            return r.success();
        } else {
            // The list call's error message is copied into the new result.
            return r.fail(r_list.getErrormsg());
        }
    }

    /**
     * 创建游戏服信息
     */
    public EcResult<Integer> create(WebApiAuth auth, SrvGame item) {
        return __create__(auth, item);
    }

    /**
     * 编辑游戏服信息
     */
    public EcResult<Integer> update(WebApiAuth auth ,SrvGame item){
        return __update__(auth, item);
    }

    /**
     * 删除游戏服信息
     */
    public EcResult<Integer> delete(WebApiAuth auth ,int id){
        return __delete__(auth, id);
    }

    /**
     * 启动游戏服
     *
     * @param srvCode = 服务器代码
     */
    public EcResult start(WebApiAuth auth, String srvCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("srvCode", srvCode);
            String json = parent.GET(auth, getPath() + "start", params);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 关闭游戏服
     *
     * @param srvCode = 服务器代码
     */
    public EcResult stop(WebApiAuth auth, String srvCode) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("srvCode", srvCode);
            String json = parent.GET(auth, getPath() + "stop", params);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
