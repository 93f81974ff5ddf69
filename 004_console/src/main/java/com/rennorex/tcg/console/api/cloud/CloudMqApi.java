/*
 * Client for message queue configuration entries under cloud/mq/. List, create, update and delete
 * are delegated to the WebApiSub helpers, and a lookup by code is built on the full list.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudMq;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CloudMqApi extends WebApiSub {

    public CloudMqApi(WebApi parent) {
        super(parent);
    }

    protected String getPath() {
        return "cloud/mq/";
    }

    public EcResult<List<CloudMq>> list(WebApiAuth auth) {
        return __list__(auth, CloudMq.class);
    }

    public EcResult<Integer> create(WebApiAuth auth, CloudMq item) {
        return __create__(auth, item);
    }

    public EcResult<Integer> update(WebApiAuth auth, CloudMq item) {
        return __update__(auth, item);
    }

    public EcResult<Integer> delete(WebApiAuth auth, int id) {
        return __delete__(auth, id);
    }


    /**
     * Fetches every entry and returns the first whose getCode equals the argument. The comparison
     * is null-safe, so a null code matches an entry whose code is also null. For codes ["q1",
     * "q2"] and the code "q2", the second entry is returned. If nothing matches, the result is a
     * failure that names the code.
     */
    public EcResult<CloudMq> byCode(WebApiAuth auth, String code) {
        EcResult<List<CloudMq>> r_list = list(auth);
        EcResult<CloudMq> r = new EcResult<>();
        if (r_list.ok()) {
            for (CloudMq item : r_list.getData()) {
                if (StringUtils.equals(code, item.getCode())) {
                    r.setData(item);
                    return r.success();
                }
            }
            return r.fail("找不到code=" + code + "的CloudMq");
        } else {
            return r.fail(r_list.getErrormsg());
        }
    }
}
