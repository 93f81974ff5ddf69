/*
 * Extends the base server info with an ApiCallCount reference. toString prints that reference,
 * then the base toString, inside braces.
 */
package com.rennorex.tcg.console.self;

import com.rennorex.tcg.sys.ServerInfoBase;

public class ServerInfo extends ServerInfoBase {
    private ApiCallCount apiCallCount;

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
