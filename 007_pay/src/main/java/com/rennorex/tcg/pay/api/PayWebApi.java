/*
 * initialize stores the secret and NetProcess on this WebApi, and common posts its requests
 * through this same instance.
 */
package com.rennorex.tcg.pay.api;

import com.rennorex.api.WebApi;
import com.rennorex.tcg.sys.NetProcess;

/**
 * 充值 API
 * 通过API 接口访问 pay 服务器
 */
public class PayWebApi extends WebApi {
    public PayCommonApi common = new PayCommonApi(this);

    public void initialize(String secret, NetProcess payNP) {
        setSecret(secret);
        setNP(payNP);
    }
}
