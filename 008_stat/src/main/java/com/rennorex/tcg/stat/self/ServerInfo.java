/*
 * Extends ServerInfoBase with a single apiCallCount property; toString prints that property first
 * and then the parent's string, both inside one pair of braces.
 */
package com.rennorex.tcg.stat.self;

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
