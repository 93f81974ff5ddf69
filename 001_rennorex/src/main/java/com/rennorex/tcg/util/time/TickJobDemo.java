/*
 * Prints "ticking" at once and then about every 1000 ms until stop() is called.
 */
package com.rennorex.tcg.util.time;

public class TickJobDemo extends TickJob {

  public TickJobDemo() {
    super(0, 1000);
  }
  
  @Override
  protected void exe() {
    System.out.println("ticking");
  }

}
