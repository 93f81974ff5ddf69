/*
 * Quartz job that logs today's Monday-based weekday number and runs the day rollover on the shared
 * SpanExe, where synchronization orders it against other spans.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.tcg.game.Game;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaySpanJob implements Job {
	private Logger logger = LoggerFactory.getLogger(DaySpanJob.class);

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		logger.info("执行了一次跨天逻辑, 今天是礼拜{}", TimeTools.dayOfWeekCn());
		Game.time.span.onDaySpan();
	}
}
