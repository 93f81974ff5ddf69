/*
 * Quartz job that logs and runs the month rollover on the shared SpanExe held by Game.time,
 * waiting for any span already running there.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.tcg.game.Game;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonthSpanJob implements Job {
	private Logger logger = LoggerFactory.getLogger(MonthSpanJob.class);

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		logger.info("执行了一次跨月逻辑");
		Game.time.span.onMonthSpan();
	}
}
