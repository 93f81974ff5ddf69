/*
 * Single entry point that holds the sub-APIs, each built with this instance as its parent, so they
 * send requests through its secret and network target.
 */
package com.rennorex.tcg.login.api;

import com.rennorex.api.WebApi;
import com.rennorex.tcg.sys.NetProcess;

public class LoginWebApi extends WebApi {

    public LoginAccountApi account = new LoginAccountApi(this);
    public ForSrv srv = new ForSrv(this);
    public LoginPlayerApi player = new LoginPlayerApi(this);

    /**
     * Stores the secret and login server endpoint that the sub-APIs' requests go through.
     */
    public void initialize(String secret, NetProcess loginNP){
        setSecret(secret);
        setNP(loginNP);
    }

    /**
     * Groups server-facing APIs, reached as srv.game.
     */
    public static class ForSrv{

        public LoginSrvGameApi game ;

        public ForSrv(LoginWebApi parent){
            game = new LoginSrvGameApi(parent);
        }
    }

}
