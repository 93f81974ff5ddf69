/*
 * Sends a batch of role key number items to the stat service and turns the reply into an EcResult.
 */
package com.rennorex.tcg.stat.api.res;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.stat.res.RoleKeyNumEntity;

import java.util.List;

public class StatResApi extends WebApiSub {

    public StatResApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "/res/";
    }

    /**
     * Posts the list as the body to the parent's POST with the path
     * "/res/role/key/num/update/batch" and decodes the reply with no payload type; any exception,
     * from the request or the decoding, comes back as a failed EcResult carrying the exception
     * message instead of being thrown.
     */
    public EcResult updateBatch(WebApiAuth auth, List<RoleKeyNumEntity> itemList) {
        try {
            String json = parent.POST(auth, getPath() + "role/key/num/update/batch",
                    itemList);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult().fail(e.getMessage());
        }
    }

}
