/*
 * Client for game server access rules under srv/game/access/. list pages through rules using a
 * filter and pagination, create and update post an entity, and delete sends the id as a GET query.
 * list catches only IOException and logs it, while create, update and delete catch every exception
 * without logging; each returns a failed EcResult carrying the message.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.PageResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.srv.game.SrvGameAccessEntity;
import com.rennorex.tcg.srv.game.SrvGameAccessFilter;
import com.rennorex.tcg.srv.game.SrvGameAccessItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SrvGameAccessApi extends WebApiSub {

    public SrvGameAccessApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/game/access/";
    }

    /**
     * 分页获取游戏服access规则
     */
    public EcResult<PageResult<SrvGameAccessItem>> list(WebApiAuth auth, SrvGameAccessFilter filter, Pagination pagination) {
        try {
            // A null filter leaves params null, and pagination then creates a fresh map, so the
            // filter, the pagination, both or neither can be sent.
            Map<String, Object> params = filter != null ? filter.toMap() : null;
            if (pagination != null) {
                if (params == null) {
                    params = new HashMap<>();
                }
                pagination.writeTo(params);
            }
            String json = parent.GET(auth, getPath() + "list", params);
            // Rows are decoded as SrvGameAccessItem, not the SrvGameAccessEntity type used for
            // writes.
            return JsonTool.i().decodeEcPage(json, SrvGameAccessItem.class);
        } catch (IOException e) {
            logger.error("获取游戏服access规则，错误原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 创建access规则
     */
    public EcResult<Boolean> create(WebApiAuth auth, SrvGameAccessEntity item) {
        try {
            String json = parent.POST(auth, getPath() + "create", item);
            return JsonTool.i().decodeEc(json, Boolean.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 编辑access规则
     */
    public EcResult<Integer> update(WebApiAuth auth, SrvGameAccessEntity item) {
        try {
            String json = parent.POST(auth, getPath() + "update", item);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 删除access规则
     */
    public EcResult<Boolean> delete(WebApiAuth auth, int id) {
        try {
            Map<String, Object> params = new HashMap<>();
            // The int id is boxed into the map; for example, id 7 is sent as the id query
            // parameter on srv/game/access/delete.
            params.put("id", id);
            String json = parent.GET(auth, getPath() + "delete", params);
            return JsonTool.i().decodeEc(json, Boolean.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
