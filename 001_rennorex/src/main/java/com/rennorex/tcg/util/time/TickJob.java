/*
 * Runs the subclass's exe() on a java.util.Timer thread, first after delay ms, then spaced period
 * ms from the start of the previous run. start() swaps in a fresh Timer, so it can be called again
 * after stop(). Both methods are synchronized, so a swap and a cancel cannot interleave.
 */
package com.rennorex.tcg.util.time;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TickJob {
  protected Logger logger = LoggerFactory.getLogger(getClass());

  private Timer timer = new Timer();
  private boolean running = false;
  private long delay;
  private long period;
  
  public TickJob(long delay, long period) {
    this.delay = delay;
    this.period = period;
  }
  
  public synchronized void start() {
    // The old Timer is cancelled, running or not, and a cancelled Timer cannot be reused
    timer.cancel();
    timer = new Timer();
    running = true; 
    timer.schedule(new TimerTask() {

      @Override
      public void run() {
        // Catching here keeps one failing exe() from ending the Timer thread and silently
        // cancelling every later tick.
        try {
          exe();
        }catch(Exception e) {
          logger.error("定时任务异常", e);
        }
      }
      
    }, delay, period);
  }

  public synchronized void stop() {
    try {
      timer.cancel();
      running = false;
    }catch(Exception e) {
      logger.error("在停止定时器过程中发生异常", e);
    }
  }

  protected abstract void exe();
}
