/*
 * Client for MySQL configuration entries under cloud/mysql/. List, create, update and delete are
 * delegated to the WebApiSub helpers, and a lookup by code is built on the full list.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMysql;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CloudMysqlApi extends WebApiSub {

    public CloudMysqlApi(WebApi parent) {
        super(parent);
    }

    protected String getPath() {
        return "cloud/mysql/";
    }

    public EcResult<List<CloudMysql>> list(WebApiAuth auth) {
        return __list__(auth, CloudMysql.class);
    }

    public EcResult<Integer> create(WebApiAuth auth, CloudMysql item) {
        return __create__(auth, item);
    }

    public EcResult<Integer> update(WebApiAuth auth, CloudMysql item) {
        return __update__(auth, item);
    }

    public EcResult<Integer> delete(WebApiAuth auth, int id) {
        return __delete__(auth, id);
    }


    /**
     * Fetches the full list and scans it in order, returning the first entry whose code equals the
     * argument. StringUtils.equals is null-safe, so a null code matches an entry whose code is
     * also null. For codes ["m1", "m2"] and the code "m1", the first entry is returned. If nothing
     * matches, the result is a failure naming the code.
     */
    public EcResult<CloudMysql> byCode(WebApiAuth auth, String code) {
        EcResult<List<CloudMysql>> r_list = list(auth);
        EcResult<CloudMysql> r = new EcResult<>();
        if (r_list.ok()) {
            for (CloudMysql item : r_list.getData()) {
                if (StringUtils.equals(code, item.code)) {
                    r.setData(item);
                    return r.success();
                }
            }
            return r.fail("找不到code=" + code + "的CloudMysql");
        } else {
            return r.fail(r_list.getErrormsg());
        }
    }
}
