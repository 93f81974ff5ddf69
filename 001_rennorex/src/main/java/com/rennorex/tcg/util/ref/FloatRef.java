/*
 * Mutable box whose public field v lets callers pass a float by reference.
 */
package com.rennorex.tcg.util.ref;

public class FloatRef {
  public float v;

  public FloatRef() {
  }
  
  public FloatRef(float v) {
    this.v = v;
  }
}
