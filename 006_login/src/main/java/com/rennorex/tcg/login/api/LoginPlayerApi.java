/*
 * Calls the login server's player check endpoint under SECRET auth and decodes the JSON reply into
 * a PlayerCheckFirstResp. Exceptions, including a null request, come back as a failed EcResult
 * with the message.
 */
package com.rennorex.tcg.login.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.platform.player.vo.PlayerCheckFirstReq;
import com.rennorex.platform.player.vo.PlayerCheckFirstResp;

public class LoginPlayerApi extends WebApiSub {

    /**
     * Prefix shared by every endpoint here, giving "player/check/first".
     */
    private static final String PATH = "player/";

    public LoginPlayerApi(WebApi parent) {
        super(parent);
    }

    public EcResult<PlayerCheckFirstResp> checkFirst(PlayerCheckFirstReq req){
        try{
            // The request turns itself into the query parameter map.
            String json = parent.GET(WebApiAuth.SECRET,PATH+"check/first",req.toMap());
            return JsonTool.i().decodeEc(json,PlayerCheckFirstResp.class);
        }catch (Exception e){
            return new EcResult<PlayerCheckFirstResp>().fail(e.getMessage());
        }
    }

}
