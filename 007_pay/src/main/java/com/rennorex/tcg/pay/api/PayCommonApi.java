/*
 * Wraps two pay-server calls that each post a PayRecord through the shared parent WebApi with
 * SECRET auth and decode the JSON reply back into an EcResult of PayRecord, so no exception leaves
 * either method.
 */
package com.rennorex.tcg.pay.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.pay.bo.PayRecord;

public class PayCommonApi {
    protected WebApi parent;

    public PayCommonApi(WebApi parent) {
        this.parent = parent;
    }

    /**
     * 登记充值记录
     */
    public EcResult<PayRecord> reg(PayRecord pr) {
        try{
            String ret = parent.POST(WebApiAuth.SECRET, "pay/reg", pr);
            return JsonTool.i().decodeEc(ret, PayRecord.class);
        } catch (Exception e){
            // Any failure while posting or decoding becomes a failed EcResult carrying the
            // exception message, so callers check the result instead of catching.
            return new EcResult<PayRecord>().fail(e.getMessage());
        }
    }

    /**
     * 手动补单
     */
    public EcResult<PayRecord> manual(PayRecord pr) {
        try{
            String ret = parent.POST(WebApiAuth.SECRET, "pay/manual", pr);
            return JsonTool.i().decodeEc(ret, PayRecord.class);
        } catch (Exception e){
            return new EcResult<PayRecord>().fail(e.getMessage());
        }
    }

}
