/*
 * Holds per-endpoint call counters as public plain ints, with no synchronization of its own.
 */
package com.rennorex.tcg.pay.self;

public class ApiCallCount {

  public int payReg;
  public int payManual;
  public int yzxPayMock;

  public int yzxPayCallback;
  public int yzxPayOfflineCallback;
}
