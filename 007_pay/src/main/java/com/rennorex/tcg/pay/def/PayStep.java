/*
 * Pairs each pay step with a one-byte code, and vof returns the matching constant or null for any
 * other byte, such as 0.
 */
package com.rennorex.tcg.pay.def;

public enum PayStep {
  REG((byte) 1),
  ING((byte) 2),
  DONE((byte) 3),
  ;
  PayStep(byte value) {
    this.value = value;
  }

  public byte value;

  public static PayStep vof(byte v) {
    if (v == REG.value) {
      return REG;
    }
    if (v == ING.value) {
      return ING;
    }
    if (v == DONE.value) {
      return DONE;
    }
    return null;
  }
}
