/*
 * Client for server merge records under srv/merge/. list sends an optional filter plus optional
 * pagination as GET query parameters and decodes a page of SrvMergeEntity. An IOException is
 * logged and returned as a failed EcResult, while other exceptions propagate.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.PageResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.srv.merge.SrvMergeEntity;
import com.rennorex.tcg.srv.merge.SrvMergeFilter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SrvMergeApi extends WebApiSub {

    public SrvMergeApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "srv/merge/";
    }

    /**
     * 获取合服列表
     */
    public EcResult<PageResult<SrvMergeEntity>> list(WebApiAuth auth, SrvMergeFilter filter, Pagination pagination) {
        try {
            // Pagination fields are written into the filter's map when both exist, or into a new
            // map when only pagination is given; with neither, the GET has no query.
            Map<String, Object> params = filter != null ? filter.toMap() : null;
            if (pagination != null) {
                if (params == null) {
                    params = new HashMap<>();
                }
                pagination.writeTo(params);
            }
            String json = parent.GET(auth, getPath() + "list", params);
            return JsonTool.i().decodeEcPage(json, SrvMergeEntity.class);
        } catch (IOException e) {
            logger.error("获取合服配置们错误，原因：", e);
            return new EcResult().fail(e.getMessage());
        }
    }
}
