/*
 * Registers the three arena jobs with the default Quartz scheduler and starts it, unless unit test
 * mode is on. The daily settlement runs at 21:00. On Sundays the season rewards go out at 23:50
 * and the season reset follows at 23:59, so rewards read the ranking before it is reset. Times
 * follow the JVM's default time zone.
 */
package com.rennorex.tcg.game.pvp.arena.time;

import com.rennorex.tcg.game.config.d.GD;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class ArenaTimer {

    public void initialize() {

        if (GD.UNIT_TEST_MODE) {
            return;
        }

        // Any exception is printed and swallowed. Because the setups run in sequence, a failure
        // stops the later jobs from being scheduled and the scheduler from starting.
        try {
            Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
            this.setupDay(scheduler);
            this.setupSeasonReward(scheduler);
            this.setupSeason(scheduler);
            scheduler.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDay(Scheduler scheduler) throws Exception {
        Trigger trigger = TriggerBuilder.newTrigger()
                .withIdentity("arenaDayTrigger")
                .forJob("arenaDayJob")
                .withSchedule(CronScheduleBuilder.dailyAtHourAndMinute(21, 0))
                .build();
        JobDetail job = JobBuilder.newJob(ArenaDayJob.class)
                .withIdentity("arenaDayJob")
                .build();
        // Job and trigger identities are fixed, so calling initialize again on the same scheduler
        // fails with an already-exists error, which initialize catches.
        scheduler.scheduleJob(job, trigger);
    }

    private void setupSeasonReward(Scheduler scheduler) throws Exception {
        // 1 = 星期天
        Trigger trigger = TriggerBuilder.newTrigger()
                .withIdentity("arenaSeasonRewardTrigger")
                .forJob("arenaSeasonRewardJob")
                .withSchedule(CronScheduleBuilder.weeklyOnDayAndHourAndMinute(1, 23, 50))
                .build();
        JobDetail job = JobBuilder.newJob(ArenaSeasonRewardJob.class)
                .withIdentity("arenaSeasonRewardJob")
                .build();
        scheduler.scheduleJob(job, trigger);
    }

    private void setupSeason(Scheduler scheduler) throws Exception {
        Trigger trigger = TriggerBuilder.newTrigger()
                .withIdentity("arenaSeasonTrigger")
                .forJob("arenaSeasonJob")
                .withSchedule(CronScheduleBuilder.weeklyOnDayAndHourAndMinute(1, 23, 59))
                .build();
        JobDetail job = JobBuilder.newJob(ArenaSeasonJob.class)
                .withIdentity("arenaSeasonJob")
                .build();
        scheduler.scheduleJob(job, trigger);
    }
}
