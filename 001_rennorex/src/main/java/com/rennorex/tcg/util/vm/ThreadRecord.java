/*
 * Collects the distinct names and ids of every thread that calls record(), and print() logs and
 * returns them. Both methods share the object's lock, so the sets are never read while they are
 * being added to.
 */
package com.rennorex.tcg.util.vm;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadRecord {
  private static Logger logger = LoggerFactory.getLogger(ThreadRecord.class);

  private String name;

  public ThreadRecord() {
  }

  public ThreadRecord(String name) {
    this.name = name;
  }

  private Set<String> names = new HashSet<>();
  private Set<Long> ids = new HashSet<>();

  public synchronized void record() {
    names.add(Thread.currentThread().getName());
    ids.add(Thread.currentThread().getId());
  }

  public synchronized String print() {
    StringBuilder sb = new StringBuilder();
    sb.append("线程记录(" + this.name + ")");
    sb.append("thread names=>");
    // HashSet iteration order is unspecified, and every entry, the last included, is followed by
    // ", ".
    names.forEach(name -> sb.append(name + ", "));
    sb.append("; thread ids=>");
    ids.forEach(id -> sb.append(id + ", "));
    logger.info("{}", sb);
    return sb.toString();
  }
}
