/*
 * Quartz job that logs and runs the week rollover on the shared SpanExe, so it waits behind a day
 * span still in progress.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.tcg.game.Game;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeekSpanJob implements Job {
	private Logger logger = LoggerFactory.getLogger(WeekSpanJob.class);

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		logger.info("执行了一次跨周逻辑");
		Game.time.span.onWeekSpan();
	}
}
