/*
 * Each test enters a new player, sends it task and box requests, then checks the reward items,
 * notices and master state the server returns. The helper sign syncs before returning, while claim
 * and box only send and leave the reading of the answer to the caller. Checks on master state
 * follow a sync so that earlier requests have been handled. The last test reads the game's Quartz
 * triggers directly and sends no request.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.res.sign.msg.SignRewardReq;
import com.rennorex.tcg.game.task.msg.TaskDailyActiveResp;
import com.rennorex.tcg.game.task.msg.TaskDailyBoxGetReq;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;
import com.rennorex.tcg.game.task.msg.TaskGroupUpdateResp;
import com.rennorex.tcg.game.task.msg.TaskWeeklyActiveResp;
import com.rennorex.tcg.game.task.msg.TaskWeeklyBoxGetReq;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;

/**
 * The tasks on the started server, with 任务.xlsx: the mainline (1001 summon once, then 1002),
 * daily tasks (summon, sign) worth 60 and 40 activity with boxes at 60 and 100, a weekly task
 * (summon twice, 100 weekly activity) and its box, an achievement (5 summons in all) and an
 * experience task (the first sign-in), all counted from the permanent history.
 */
class TaskJobsTest {

    /**
     * Registered as a static field, so one extension instance serves every test of the class.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Function ids that claim sends as funcId to choose the group a task id belongs to.
     */
    static final int MAINLINE = 1013, DAILY = 1010, ACHIEVEMENT = 1011, EXPERIENCE = 1012, WEEKLY = 1014;
    /**
     * Item tid of the box reward that appears with type 3 in the reward lists.
     */
    static final int STONE = 100001;

    /**
     * Pre-incremented in player(), so the names run tsk1, tsk2 and so on and each test starts with
     * a fresh player.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("tsk" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /**
     * The sync ensures the sign-in is counted before a claim that depends on it is sent.
     */
    private void sign() throws Exception {
        client.send(SignRewardReq.class, null);
        client.sync();
    }

    private void claim(int funcId, int taskId) {
        TaskGetRewardReq.Req req = new TaskGetRewardReq.Req();
        req.funcId = funcId;
        req.taskId = taskId;
        client.send(TaskGetRewardReq.class, req);
    }

    /**
     * The weekly box request is sent with the same body as the daily one; input picks the message
     * class.
     */
    private void box(Class<?> input, int boxId) {
        TaskDailyBoxGetReq.Req req = new TaskDailyBoxGetReq.Req();
        req.boxId = boxId;
        client.send(input, req);
    }

    @Test
    void mainlineTask() throws Exception {
        client.summon();
        claim(MAINLINE, 1001);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000)), client.rewardItems());
        // Two TaskGroupUpdateResp arrive in order: first the claimed task, then the next one.
        Map<?, ?> claimed = (Map<?, ?>) ((List<?>) client.awaitMap(TaskGroupUpdateResp.class).get("changes")).get(0);
        assertEquals(List.of(1001, true), List.of(claimed.get("tid"), claimed.get("rewardGot")));
        // the next mainline task follows, not yet done
        Map<?, ?> next = (Map<?, ?>) ((List<?>) client.awaitMap(TaskGroupUpdateResp.class).get("changes")).get(0);
        assertEquals(List.of(1002, false), List.of(next.get("tid"), next.get("done")));
        client.sync();
        assertEquals(1002, client.master().task.mainline.curTaskId);
        assertEquals(1000, client.master().wallet.m0);
    }

    @Test
    void dailyAndWeeklyTasksWithTheirBoxes() throws Exception {
        client.summon();
        claim(DAILY, 130001);
        // Task 130001 gives 60 of tid 15, so box 301 (60) opens while box 302 (100) is refused.
        assertEquals(List.of(Map.of("type", 0, "tid", 15, "num", 60), Map.of("type", 0, "tid", 0, "num", 100)),
                client.rewardItems());
        box(TaskDailyBoxGetReq.class, 301);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 500), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        box(TaskDailyBoxGetReq.class, 302);
        client.assertNotice("[活跃度不足]");

        // The sign-in task adds 40: 60 + 40 = 100, enough for box 302.
        sign();
        claim(DAILY, 130002);
        assertEquals(100, ((Number) client.awaitMap(TaskDailyActiveResp.class).get("active")).intValue());
        assertEquals(List.of(Map.of("type", 0, "tid", 15, "num", 40), Map.of("type", 0, "tid", 0, "num", 100)),
                client.rewardItems());
        box(TaskDailyBoxGetReq.class, 302);
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 10)), client.rewardItems());

        // The second summon needs diamonds (wallet 1), and the weekly task counts two summons.
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        client.summon();
        claim(WEEKLY, 130003);
        assertEquals(100, ((Number) client.awaitMap(TaskWeeklyActiveResp.class).get("active")).intValue());
        assertEquals(List.of(Map.of("type", 0, "tid", 17, "num", 100), Map.of("type", 0, "tid", 1, "num", 20)),
                client.rewardItems());
        box(TaskWeeklyBoxGetReq.class, 301);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        client.sync();
        assertEquals(List.of(true, true), List.of(client.master().task.daily.rewardGot.get(302),
                client.master().task.weekly.rewardGot.get(301)));
        // One stone from daily box 301 plus two from weekly box 301 gives 3.
        assertEquals(3, client.master().props.count(STONE));
    }

    /** The achievement counts all summons from the history, which the GM command 修改主角永久历史数据 sets. */
    @Test
    void achievementAndExperienceFromHistory() throws Exception {
        sign();
        claim(EXPERIENCE, 130005);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 300)), client.rewardItems());

        client.summon();
        // Sets history 401 to 4, replacing the 1 from the first summon; the next summon makes it
        // 5.
        client.gm("主角-修改主角永久历史数据", "401", "0", "4");
        assertEquals("[修改成功]", client.lastNotice());
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        client.summon();
        assertEquals(5, client.master().history.getItem(401, 0).cur);
        claim(ACHIEVEMENT, 130004);
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 50)), client.rewardItems());
        client.sync();
        // 100 given, 100 spent on the summon, 50 from the achievement: 50 left.
        assertEquals(50, client.master().wallet.m1);

        client.gm("主角-修改主角永久历史数据", "999", "0", "4");
        assertEquals("[永久历史数据不存在]", client.lastNotice());
    }

    /** A task not done, not there or claimed twice, a box unknown or taken twice: a notice, nothing more. */
    @Test
    void refusals() throws Exception {
        // Nothing has been summoned yet, so the weekly task is not done; 130003 is not a daily
        // task.
        claim(WEEKLY, 130003);
        client.assertNotice("[尚未完成该任务]");
        claim(DAILY, 130003);
        client.assertNotice("[没有该任务]");

        client.summon();
        // The first claim succeeds; only the second draws the notice, and likewise for the two box
        // requests.
        claim(DAILY, 130001);
        claim(DAILY, 130001);
        client.assertNotice("[奖励已领取]");
        box(TaskDailyBoxGetReq.class, 301);
        box(TaskDailyBoxGetReq.class, 301);
        client.assertNotice("[宝箱已领取过了]");
        box(TaskWeeklyBoxGetReq.class, 399);
        client.assertNotice("[没有这种宝箱]");
        // 100 from task 130001 plus 500 from box 301 makes 600; the refused requests add nothing.
        assertEquals(600, client.master().wallet.m0);
        assertEquals(60, client.master().task.daily.active);
    }

    /** On a Monday the week span's trigger fires after that midnight's day span, and on the 1st the month's too. */
    @Test
    void weekAndMonthSpansFireAfterTheDaySpan() throws Exception {
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        Trigger day = scheduler.getTrigger(TriggerKey.triggerKey("daySpanTrigger"));
        for (String later : List.of("weekSpanTrigger", "monthSpanTrigger")) {
            Date fire = scheduler.getTrigger(TriggerKey.triggerKey(later)).getNextFireTime();
            // The day span's first fire after the minute before the later trigger must come
            // strictly before it, so the day span fires within that minute; equal times fail the
            // check.
            Date dayFire = day.getFireTimeAfter(new Date(fire.getTime() - 60000));
            assertTrue(dayFire.before(fire), later + " fires at " + fire + ", the day span at " + dayFire);
        }
    }
}
