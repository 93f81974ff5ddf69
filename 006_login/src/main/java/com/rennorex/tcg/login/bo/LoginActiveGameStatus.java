/*
 * Body that LoginSrvGameApi.active posts: server code, address, online count.
 */
package com.rennorex.tcg.login.bo;

import com.rennorex.tcg.sys.NetProcess;

public class LoginActiveGameStatus {
    public String srvCode;
    public NetProcess gameNP;
    public int onlineNum;
}
