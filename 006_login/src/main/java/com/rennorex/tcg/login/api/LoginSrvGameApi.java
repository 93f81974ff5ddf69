/*
 * Talks to the login server about game servers: lists them, reports a game server as active, and
 * looks up where to connect for a given server code. Each method builds the path from the shared
 * prefix, calls the parent WebApi, and decodes the JSON reply into an EcResult. An exception from
 * sending or decoding is returned as a failed result carrying its message.
 */
package com.rennorex.tcg.login.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.login.bo.LoginActiveGameStatus;
import com.rennorex.tcg.login.bo.SrvGameVO;
import com.rennorex.tcg.sys.NetProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginSrvGameApi extends WebApiSub {

    /**
     * Joined with each endpoint name, e.g. "srv/game/" + "list" gives "srv/game/list".
     */
    private static final String PATH = "srv/game/";

    public LoginSrvGameApi(WebApi parent) {
        super(parent);
    }

    /**
     * 透過登入伺服器獲取遊戲伺服器列表
     * @return List<SrvGameVO>
     */
    public EcResult<List<SrvGameVO>> list(){
        try {
            // Passes null because the list endpoint takes no parameters.
            String json = parent.GET(WebApiAuth.NONE,PATH+"list",null);
            return JsonTool.i().decodeEcList(json,SrvGameVO.class);
        }catch (Exception e){
            return new EcResult<List<SrvGameVO>>().fail(e.getMessage());
        }
    }

    /**
     * 啟動遊戲伺服器
     * @param status LoginActiveGameStatus
     * @return EcResult
     */
    public EcResult active(LoginActiveGameStatus status){
        try {
            // Posts the status object as the body under SECRET auth; the reply's payload is
            // decoded as a Boolean even though the return type is raw.
            String json = parent.POST(WebApiAuth.SECRET,PATH+"active",status);
            return JsonTool.i().decodeEc(json,Boolean.class);
        }catch (Exception e){
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 獲取遊戲伺服器的連線目標
     * @param srvCode 伺服器代號
     * @return EcResult<NetProcess>
     */
    public EcResult<NetProcess> connectTarget(String srvCode){
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("srvCode",srvCode);
            // No auth is needed; the srvCode query parameter selects the server whose NetProcess
            // target is returned.
            String json = parent.GET(WebApiAuth.NONE,PATH+"connect/target",params);
            return JsonTool.i().decodeEc(json,NetProcess.class);
        }catch (Exception e){
            return new EcResult<NetProcess>().fail(e.getMessage());
        }
    }
}
