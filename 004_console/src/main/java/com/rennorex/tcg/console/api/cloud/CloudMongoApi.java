/*
 * Client for Mongo configuration entries under cloud/mongo/. List, create, update and delete are
 * delegated to the WebApiSub helpers, and a lookup by code is built on the full list.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMongo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CloudMongoApi extends WebApiSub {

    public CloudMongoApi(WebApi parent) {
        super(parent);
    }

    protected String getPath() {
        return "cloud/mongo/";
    }

    public EcResult<List<CloudMongo>> list(WebApiAuth auth) {
        return __list__(auth, CloudMongo.class);
    }

    public EcResult<Integer> create(WebApiAuth auth, CloudMongo item) {
        return __create__(auth, item);
    }

    public EcResult<Integer> update(WebApiAuth auth, CloudMongo item) {
        return __update__(auth, item);
    }

    public EcResult<Integer> delete(WebApiAuth auth, int id) {
        return __delete__(auth, id);
    }


    /**
     * Fetches the whole list and scans it in order, returning the first entry whose code equals
     * the argument. StringUtils.equals is null-safe, so a null code matches an entry whose code is
     * also null. For codes ["a", "b"] and the code "b", the second entry is returned. If nothing
     * matches, the result is a failure that names the code.
     */
    public EcResult<CloudMongo> byCode(WebApiAuth auth, String code) {
        EcResult<List<CloudMongo>> r_list = list(auth);
        EcResult<CloudMongo> r = new EcResult<>();
        if (r_list.ok()) {
            for (CloudMongo item : r_list.getData()) {
                if (StringUtils.equals(code, item.code)) {
                    r.setData(item);
                    return r.success();
                }
            }
            return r.fail("找不到code=" + code + "的CloudMongo");
        } else {
            return r.fail(r_list.getErrormsg());
        }
    }
}
