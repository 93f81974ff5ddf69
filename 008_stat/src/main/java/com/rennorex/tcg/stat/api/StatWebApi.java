/*
 * Groups the stat sub-APIs (sum, login, res) under one WebApi, building each with this object as
 * its parent so that their requests go through it.
 */
package com.rennorex.tcg.stat.api;

import com.rennorex.api.WebApi;
import com.rennorex.tcg.stat.api.res.StatResApi;
import com.rennorex.tcg.stat.login.StatLoginApi;
import com.rennorex.tcg.stat.sum.StatSumApi;
import com.rennorex.tcg.sys.NetProcess;

public class StatWebApi extends WebApi {

    public StatSumApi sum = new StatSumApi(this);
    public StatLoginApi login = new StatLoginApi(this);
    public StatResApi res = new StatResApi(this);

    /**
     * Must run before any sub-API request, since it sets the secret and network process on this
     * shared parent.
     */
    public void initialize(String secret, NetProcess statNP) {
        setSecret(secret);
        setNP(statNP);
    }

}
