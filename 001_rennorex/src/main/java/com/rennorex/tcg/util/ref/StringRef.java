/*
 * Mutable box whose public field v lets callers pass a String by reference; it starts null.
 */
package com.rennorex.tcg.util.ref;

public class StringRef {
  public String v;

  public StringRef() {
  }
  
  public StringRef(String v) {
    this.v = v;
  }
}
