/*
 * Mutable box whose public field v lets callers pass a double by reference.
 */
package com.rennorex.tcg.util.ref;

public class DoubleRef {
  public double v;

  public DoubleRef() {
  }
  
  public DoubleRef(double v) {
    this.v = v;
  }
}
