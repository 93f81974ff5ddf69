/*
 * Client for real-time game info endpoints under the game/rt/ prefix. update posts an entity, and
 * list sends a GET whose query map merges filter fields with pagination fields. Both methods turn
 * any exception into a failed EcResult rather than throwing it.
 */
package com.rennorex.tcg.console.api.game;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.PageResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.console.game.GameRtEntity;
import com.rennorex.tcg.console.game.GameRtFilter;

import java.util.HashMap;
import java.util.Map;

public class GameRtApi extends WebApiSub {

    public GameRtApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "game/rt/";
    }

    /**
     * 修改实时信息
     */
    public EcResult update(WebApiAuth auth, GameRtEntity item) {
        try {
            String json = parent.POST(auth, getPath() + "update", item);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 分页查询实时信息列表
     */
    public EcResult<PageResult<GameRtEntity>> list(WebApiAuth auth, GameRtFilter f, Pagination p) {
        try {
            // params stays null when both filter and pagination are null, so the GET then carries
            // no query parameters.
            Map<String, Object> params = null;
            if (f != null) {
                params = f.toMap();
            }
            if (p != null) {
                // Pagination alone still needs a map to write into, so an empty map is created
                // when no filter was given.
                if (params == null) {
                    params = new HashMap<>();
                }
                p.writeTo(params);
            }
            String json = parent.GET(auth, getPath() + "list", params);
            // decodeEcPage unwraps the reply into a page of GameRtEntity rows.
            return JsonTool.i().decodeEcPage(json, GameRtEntity.class);
        } catch (
                Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
