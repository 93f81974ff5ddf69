/*
 * Mutable box whose public field v lets callers pass a boolean by reference.
 */
package com.rennorex.tcg.util.ref;

public class BooleanRef {
  public boolean v;

  public BooleanRef() {
  }
  
  public BooleanRef(boolean v) {
    this.v = v;
  }
}
