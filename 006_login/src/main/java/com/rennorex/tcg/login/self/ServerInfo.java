/*
 * Extends the base server info with a per-instance ApiCallCount, and includes it in toString ahead
 * of the base class's text.
 */
package com.rennorex.tcg.login.self;

import com.rennorex.tcg.sys.ServerInfoBase;

public class ServerInfo extends ServerInfoBase {

    /**
     * Starts as a new zeroed counter set, though the setter can replace it.
     */
    private ApiCallCount apiCallCount = new ApiCallCount();

    public ApiCallCount getApiCallCount() {
        return apiCallCount;
    }

    public void setApiCallCount(ApiCallCount apiCallCount) {
        this.apiCallCount = apiCallCount;
    }

    @Override
    public String toString() {
        return "ServerInfo{" +
                "apiCallCount=" + apiCallCount +
                ", " + super.toString() +
                '}';
    }
}
