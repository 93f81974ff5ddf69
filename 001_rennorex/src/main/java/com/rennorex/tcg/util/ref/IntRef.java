/*
 * Mutable box whose public field v lets callers pass an int by reference.
 */
package com.rennorex.tcg.util.ref;

public class IntRef {
  public int v;

  public IntRef() {
  }
  
  public IntRef(int v) {
    this.v = v;
  }
}
