/*
 * Wraps the login server's account endpoints for a client. Each method sends one request through
 * the parent WebApi's GET or POST with a chosen auth mode and decodes the JSON reply into an
 * EcResult. Any exception thrown while sending or decoding is caught and returned as a failed
 * EcResult holding the exception message, so callers check the result instead of catching.
 */
package com.rennorex.tcg.login.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.platform.account.AccountLoginVO;
import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.platform.account.AccountRegisterVO;
import com.rennorex.platform.account.AccountSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAccountApi extends WebApiSub{

    public LoginAccountApi(WebApi parent) {
        super(parent);
    }

    /**
     * 確認帳號是否存在
     * @param username 帳號
     * @return 是否存在
     */
    public EcResult<Boolean> exist(String username){
        // The username goes out as a query parameter with no auth, and the reply's payload is read
        // as a Boolean.
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("username",username);
            String json = parent.GET(WebApiAuth.NONE,"account/exist",params);
            return JsonTool.i().decodeEc(json,Boolean.class);
        }catch (Exception e){
            // getMessage may be null, so a failed result can carry no text.
            return new EcResult<Boolean>().fail(e.getMessage());
        }
    }

    public EcResult register(AccountRegisterVO vo){
        try {
            String json = parent.POST(WebApiAuth.NONE,"account/register",vo);
            // Void as the payload type means success or failure is the only information returned.
            return JsonTool.i().decodeEc(json,Void.class);
        }catch (Exception e){
            return new EcResult().fail(e.getMessage());
        }
    }

    /**
     * 用戶(帳號內的角色)登入
     * @param vo 用戶資訊
     * @return EcResult
     */
    public EcResult<AccountSession> login(AccountLoginVO vo){
        try {
            // On success the payload is the AccountSession decoded from the reply.
            String json = parent.POST(WebApiAuth.NONE,"account/login",vo);
            return JsonTool.i().decodeEc(json, AccountSession.class);
        }catch (Exception e){
            return new EcResult<AccountSession>().fail(e.getMessage());
        }
    }

    //帳號更新用戶資料列表
    public EcResult update(WebApiAuth auth, List<AccountMasterEntity> accountMasterList){
        try {
            String json = parent.POST(auth,"account/master/update",accountMasterList);
            // The reply is decoded as a plain EcResult rather than through decodeEc, so no typed
            // payload is pulled out; the caller supplies the auth mode here, unlike the other
            // methods.
            return JsonTool.i().decode(json,EcResult.class);
        }catch (Exception e){
            return new EcResult().fail(e.getMessage());
        }
    }

    //以密鑰獲取用戶主資料列表
    public EcResult<List<AccountMasterEntity>> masterList(String accountUid){
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("accountUid",accountUid);
            // Uses SECRET auth and decodeEcList, so the payload is a list of AccountMasterEntity.
            String json = parent.GET(WebApiAuth.SECRET,"account/master/list",params);
            return JsonTool.i().decodeEcList(json, AccountMasterEntity.class);
        }catch (Exception e){
            return new EcResult<List<AccountMasterEntity>>().fail(e.getMessage());
        }
    }
}
