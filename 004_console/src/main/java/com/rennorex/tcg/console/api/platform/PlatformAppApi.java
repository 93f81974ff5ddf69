/*
 * CRUD client for platform apps under the app/ prefix. Each method forwards straight to an
 * inherited generic WebApiSub helper, adding no parameter or error handling of its own. create,
 * update and delete yield Integer results, and list yields AppEntity items.
 */
package com.rennorex.tcg.console.api.platform;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.app.AppEntity;

import java.util.List;

public class PlatformAppApi extends WebApiSub {

    public PlatformAppApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "app/";
    }

    public EcResult<Integer> create(WebApiAuth auth, AppEntity item){
        return __create__(auth, item);
    }

    public EcResult<List<AppEntity>> list(WebApiAuth auth) {
        return __list__(auth, AppEntity.class);
    }

    public EcResult<Integer> update(WebApiAuth auth, AppEntity item){
        return __update__(auth, item);
    }

    public EcResult<Integer> delete(WebApiAuth auth, int id){
        return __delete__(auth, id);
    }
}
