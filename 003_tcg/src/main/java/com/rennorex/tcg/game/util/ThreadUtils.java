package com.rennorex.tcg.game.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadUtils {
	private static Logger logger=LoggerFactory.getLogger(ThreadUtils.class);
	/**
	 * One pool of 8 threads is shared by all callers. Extra tasks wait in its queue.
	 */
	private static final ExecutorService ec = Executors.newFixedThreadPool(8);
	public static void execute(Runnable oper) {
		try {
			// A rejected submission is logged, not thrown. Failures inside the task are not caught
			// here.
			ec.execute(oper);
		} catch (Exception e) {
			logger.error("", e);
		}
	}

	public static void sleep(long ms) {
		try {
			// An interrupt ends the sleep early and is logged. The interrupt flag is set again
			// for the caller.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			logger.error("", e);
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			logger.error("", e);
		}
	}
}
