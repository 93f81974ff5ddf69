/*
 * Adds up elapsed nanoseconds over any number of start()/stop() pairs and logs the total in
 * milliseconds under a label.
 */
package com.rennorex.tcg.util.vm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NanoTimeRec {
  private static Logger logger = LoggerFactory.getLogger(NanoTimeRec.class);
  private String name;

  public NanoTimeRec() {
    this.name = "纳秒级耗时记录";
  }

  public NanoTimeRec(String name) {
    this.name = name;
  }
  private long cost = 0;
  private long rec;

  public void start() {
    this.rec = System.nanoTime();
  }

  public void stop() {
    this.cost += (System.nanoTime() - rec);
  }

  public long costMs() {
    // Truncates toward zero, e.g. 2,500,000 ns gives 2 ms.
    return (long)(cost * 0.000001);
  }

  public void log() {
    logger.info(this.name + " 耗时 " + this.costMs() + "ms");
  }
}
