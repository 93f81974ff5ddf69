/*
 * Extends the base server info with an eagerly created ApiCallCount, so the getter returns null
 * only after setApiCallCount(null).
 */
package com.rennorex.tcg.world.self;

import com.rennorex.tcg.sys.ServerInfoBase;

public class ServerInfo extends ServerInfoBase {

    private ApiCallCount apiCallCount=new ApiCallCount();

    public ApiCallCount getApiCallCount() {
        return apiCallCount;
    }

    public void setApiCallCount(ApiCallCount apiCallCount) {
        this.apiCallCount = apiCallCount;
    }

    @Override
    public String toString() {
        // ApiCallCount defines no toString, so this prints its default class-and-hash form.
        return "ServerInfo{" +
                "apiCallCount=" + apiCallCount +
                ", " + super.toString() +
                '}';
    }
}
