/*
 * Builds a text memory report. Four Runtime figures are captured once, when the object is
 * constructed, while heap and non-heap MemoryUsage are read fresh from the MemoryMXBean on each
 * print call. Lines are joined with the caller's newLine. detail switches between raw bytes plus
 * megabytes and megabytes only.
 */
package com.rennorex.tcg.util.vm;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

public class JvmStatus {

  public long maxMemory = Runtime.getRuntime().maxMemory();
  public long totalMemory = Runtime.getRuntime().totalMemory();
  public long freeMemory = Runtime.getRuntime().freeMemory();
  /**
   * Bytes in use inside the currently allocated heap, taken from the same construction-time
   * snapshot.
   */
  public long usedMemory = totalMemory - freeMemory;


  private static String MB(long s, boolean detail) {
    if(detail) {
      // For example, 3145728 gives "3145728 (3.00 M)" here and "3 M" in the branch below.
      return String.format("%d (%.2f M)", s, s/1024.0D/1024.0D);
    }else {
      return String.format("%.0f M", s/1024.0D/1024.0D);
    }
  }
  
  private static String MB(MemoryUsage mu, boolean detail) {
    long init = mu.getInit();
    long used = mu.getUsed();
    long committed = mu.getCommitted();
    long max = mu.getMax();


    // Shifting right by 20 divides by 1048576 and truncates, so 1572864 bytes shows as 1M. A max
    // of -1, reported when it is undefined, stays -1.
    int offset = 20; // mega
    String unit = "M"; // MEGA
    StringBuilder buf = new StringBuilder();
    if(detail) {
      buf.append("init = " + init + "(" + (init >> offset) + unit + ") ");
      buf.append("used = " + used + "(" + (used >> offset) + unit + ") ");
      buf.append("committed = " + committed + "(" + (committed >> offset) + unit + ") ");
      buf.append("max = " + max + "(" + (max >> offset) + unit + ")");
    }else {
      buf.append("init = " + (init >> offset) + unit + " ");
      buf.append("used = " + (used >> offset) + unit + " ");
      buf.append("committed = " + (committed >> offset) + unit + " ");
      buf.append("max = " + (max >> offset) + unit + "");
    }
    
    return buf.toString();
  }
  
  public String print(String newLine, boolean detail) {
    StringBuilder sb = new StringBuilder();
    sb.append("maxMemory = ");
    sb.append(MB(maxMemory,detail));
    sb.append(newLine);
    sb.append("totalMemory = ");
    sb.append(MB(totalMemory,detail));
    sb.append(newLine);
    sb.append("freeMemory = ");
    sb.append(MB(freeMemory,detail));
    sb.append(newLine);
    sb.append("usedMemory = ");
    sb.append(MB(usedMemory,detail));
    sb.append(newLine);

    MemoryMXBean m = ManagementFactory.getMemoryMXBean();
    
    sb.append("Heap: ");
    sb.append(MB(m.getHeapMemoryUsage(),detail));
    sb.append(newLine);
    
    sb.append("Non-heap: ");
    sb.append(MB(m.getNonHeapMemoryUsage(),detail));
    sb.append(newLine);
    
    return sb.toString();
  }
}
