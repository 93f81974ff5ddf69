/*
 * Mutable box whose public field v lets callers pass a long by reference.
 */
package com.rennorex.tcg.util.ref;

public class LongRef {
  public long v;

  public LongRef() {
  }
  
  public LongRef(long v) {
    this.v = v;
  }
}
