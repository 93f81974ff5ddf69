/*
 * Maps each pay order kind to a one-byte code, and vof turns a stored byte back into its constant
 * or null. DEVELOP uses 127, the largest value a signed byte can hold.
 */
package com.rennorex.tcg.pay.def;

public enum PayOrderType {
  NORMAL((byte) 1),
  SUPPLEMENT((byte) 2),
  INTERNAL((byte) 3),
  OFFLINE((byte) 4),
  DEVELOP((byte) 127),
  ;
  PayOrderType(byte value) {
    this.value = value;
  }

  public byte value;

  /**
   * 以值获取枚举对象,NULL表示未找到
   */
  public static PayOrderType vof(byte v) {
    if (v == NORMAL.value) {
      return NORMAL;
    }
    if (v == SUPPLEMENT.value) {
      return SUPPLEMENT;
    }
    if (v == INTERNAL.value) {
      return INTERNAL;
    }
    if (v == OFFLINE.value) {
      return OFFLINE;
    }
    if (v == DEVELOP.value) {
      return DEVELOP;
    }
    return null;
  }
}
