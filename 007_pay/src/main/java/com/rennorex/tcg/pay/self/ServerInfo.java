/*
 * Extends the base server info with an ApiCallCount that is created at construction, so the getter
 * returns null only if a caller sets null.
 */
package com.rennorex.tcg.pay.self;

import com.rennorex.tcg.sys.ServerInfoBase;

public class ServerInfo extends ServerInfoBase {
  private ApiCallCount apiCallCount = new ApiCallCount();

  public ApiCallCount getApiCallCount() {
    return apiCallCount;
  }

  public void setApiCallCount(ApiCallCount apiCallCount) {
    this.apiCallCount = apiCallCount;
  }

  /**
   * ApiCallCount has no toString of its own, so the counters print in Object's default form.
   */
  @Override
  public String toString() {
    return "ServerInfo{" +
      "apiCallCount=" + apiCallCount +
      ", " + super.toString() +
      '}';
  }
}
