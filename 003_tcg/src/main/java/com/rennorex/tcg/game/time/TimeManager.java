package com.rennorex.tcg.game.time;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.time.h.SimpleIntervalHandler;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class TimeManager extends StdModule {
	public long timeOffset = 0;
	
	/**
	 * timeOffset shifts the clock only for callers passing true; the Quartz triggers always fire
	 * on real server time.
	 */
	public long now(boolean needOffset){
		if(needOffset){
			return timeOffset + System.currentTimeMillis();
		}else{
			return System.currentTimeMillis();
		}
	}

	/** 定时逻辑执行器 */
	public SpanExe span = new SpanExe();
	/** 间隔检查处理器. */
	private SimpleIntervalHandler intervalHandler  = new SimpleIntervalHandler();

	public TimeManager() {
	}


	@Override
	protected void initializeSelf() {
		// In unit tests, neither the cron jobs nor the interval handler start.
		if (GD.UNIT_TEST_MODE) {
			return;
		}
		// A scheduling failure is only printed; the interval handler still starts.
		try {
			this.startSpanJob();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.intervalHandler.start();
	}

	/**
	 * 定时器启动.
	 * 
	 * @throws Exception
	 */
	private void startSpanJob() throws Exception {
		// Job and trigger names must be unique within the default scheduler, so scheduling them a
		// second time throws.
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		this.setupDay(scheduler);
		this.setupWeek(scheduler);
		this.setupMonth(scheduler);
		scheduler.start();
	}

	/**
	 * 启动每天定时器.
	 * 
	 * @param scheduler
	 * @throws Exception
	 */
	private void setupDay(Scheduler scheduler) throws Exception {
		// Quartz cron order is seconds, minutes, hours, day-of-month, month, day-of-week: this
		// fires at 00:00:05 every day.
		Trigger trigger = TriggerBuilder.newTrigger().withIdentity("daySpanTrigger").forJob("daySpanJob")
				.withSchedule(CronScheduleBuilder.cronSchedule("5 0 0 * * ?")).build();
		JobDetail job = JobBuilder.newJob(DaySpanJob.class).withIdentity("daySpanJob").build();
		scheduler.scheduleJob(job, trigger);
	}

	/**
	 * 启动每周定时器.
	 * 
	 * @param scheduler
	 * @throws Exception
	 */
	private void setupWeek(Scheduler scheduler) throws Exception {
		// Fires at 00:00:06 each Monday, a second after the day job; SpanExe runs one span at a time,
		// so the week span follows that day span.
		Trigger trigger = TriggerBuilder.newTrigger().withIdentity("weekSpanTrigger").forJob("weekSpanJob")
				.withSchedule(CronScheduleBuilder.cronSchedule("6 0 0 ? * MON")).build();
		JobDetail job = JobBuilder.newJob(WeekSpanJob.class).withIdentity("weekSpanJob").build();
		scheduler.scheduleJob(job, trigger);
	}

	/**
	 * 启动月定时器.
	 * 
	 * @param scheduler
	 * @throws Exception
	 */
	private void setupMonth(Scheduler scheduler) throws Exception {
		// Fires at 00:00:07 on the 1st of every month, after the day and week jobs, which it then
		// follows in SpanExe.
		Trigger trigger = TriggerBuilder.newTrigger().withIdentity("monthSpanTrigger").forJob("monthSpanJob")
				.withSchedule(CronScheduleBuilder.cronSchedule("7 0 0 1 * ?")).build();
		JobDetail job = JobBuilder.newJob(MonthSpanJob.class).withIdentity("monthSpanJob").build();
		scheduler.scheduleJob(job, trigger);
	}
}
