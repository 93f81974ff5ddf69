/*
 * Turns an exception caught by an API call into a failed EcResult carrying its class and message.
 */
package com.rennorex.tcg.officer.api;

import com.rennorex.basic.pattern.result.EcResult;

public abstract class ApiBase {
    protected EcResult he(Exception e) {
        e.printStackTrace();
        return new EcResult().fail("异常类型：" + e.getClass().toString()
                + ", 异常消息:" + e.getMessage());
    }

}
