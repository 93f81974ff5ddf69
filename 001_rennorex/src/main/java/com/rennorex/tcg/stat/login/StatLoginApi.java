/*
 * Client for the login endpoint: loginImei posts a FirstLogin record through the parent WebApi
 * using the secret auth level, then decodes the JSON reply as an Integer result.
 */
package com.rennorex.tcg.stat.login;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;

public class StatLoginApi extends WebApiSub {

    public StatLoginApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "login/";
    }

    public EcResult<Integer> loginImei(FirstLogin item){
        try {
            String json = parent.POST(WebApiAuth.SECRET,getPath() + "/add", item);
            return JsonTool.i().decodeEc(json, Integer.class);
        }catch (Exception e){
            // Any failure, in the request or in decoding, comes back as a failed EcResult carrying
            // the exception message rather than being thrown.
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }

}
