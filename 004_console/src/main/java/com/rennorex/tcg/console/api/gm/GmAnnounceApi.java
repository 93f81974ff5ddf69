/*
 * Announcement client whose getPath returns the gm/announce/ prefix. list passes GmAnnounceEntity
 * as the element class to the inherited __list__ helper to obtain the announcement list.
 */
package com.rennorex.tcg.console.api.gm;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.gm.announce.GmAnnounceEntity;

import java.util.List;

/**
 * 公告相关的物联API
 */
public class GmAnnounceApi extends WebApiSub {

    public GmAnnounceApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "gm/announce/";
    }

    /**
     * 获取公告列表
     */
    public EcResult<List<GmAnnounceEntity>> list(WebApiAuth auth) {
        return __list__(auth, GmAnnounceEntity.class);
    }

}
