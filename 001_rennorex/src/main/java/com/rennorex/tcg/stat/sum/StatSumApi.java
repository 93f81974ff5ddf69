/*
 * Client for the sum endpoint. update sends a StatSumEntity through the inherited __update__
 * helper at the secret auth level and returns its Integer result.
 */
package com.rennorex.tcg.stat.sum;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;

public class StatSumApi extends WebApiSub {
    public StatSumApi(WebApi parent) {
        super(parent);
    }

    @Override
    protected String getPath() {
        return "/sum/";
    }

    public EcResult<Integer> update(StatSumEntity item) {
        return __update__(WebApiAuth.SECRET,item);
    }

}
