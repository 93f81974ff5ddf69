package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.pay;
import static com.rennorex.tcg.CycleJobs.rewards;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallDataResp;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallExeReq;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallExeResp;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallPickHeroReq;
import com.rennorex.tcg.game.activity.cycle.call.msg.GetEliteCallRewardReq;
import com.rennorex.tcg.game.activity.cycle.drop.msg.ExchangeItemReq;
import com.rennorex.tcg.game.activity.cycle.maze.msg.BuyMazeWarOrderPointReq;
import com.rennorex.tcg.game.activity.cycle.maze.msg.GetMazeWarOrderRewardReq;
import com.rennorex.tcg.game.activity.cycle.war.msg.BuyWarOrderPointReq;
import com.rennorex.tcg.game.activity.cycle.war.msg.GetWarOrderRewardReq;
import com.rennorex.tcg.game.rank.msg.RankTaskActivityReq;
import com.rennorex.tcg.game.rank.msg.RankTaskActivityResp;
import com.rennorex.tcg.game.rank.vo.ActivityRankRange;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle kinds of 循环活动.xlsx on the started server: idle drop exchange, task contest, elite
 * call, war order, maze war order and daily limit. Each row opens on day 1 of the zone and stays
 * open for a hundred years, so the kind is open today; its data answer shows the row and its
 * request gives the reward of its rows. The server logs no error.
 */
class CycleOneJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cyc1p" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void exchange(int tid, int num) {
        ExchangeItemReq.Req req = new ExchangeItemReq.Req();
        req.tid = tid;
        req.num = num;
        client.send(ExchangeItemReq.class, req);
    }

    /**
     * Goods 1 costs no drop coins (100 gold, once), goods 2 costs 10 of them; a new player has none
     * (they come with idle rewards, which this build does not hand out).
     */
    @Test
    void dropExchange() throws Exception {
        Map<?, ?> drop = cycle(client, "drop");
        assertEquals(1, drop.get("activityId"));
        assertEquals(2, ((List<?>) drop.get("itemList")).size());
        exchange(1, 1);
        assertEquals(List.of("0:0:100"), rewards(client));
        exchange(1, 1);
        client.assertNotice("[兑换数量不足]");
        exchange(2, 1);
        client.assertNotice("[兑换币不足]");
        assertEquals(100, client.master().wallet.m0);
    }

    /** The day's free summon is the contest's event (401): its task pays 500 gold and the board holds the player. */
    @Test
    void taskContest() throws Exception {
        assertTrue(((Map<?, ?>) cycle(client, "taskCompetition").get("taskRanks")).containsKey("1"));
        client.send(HeroCallExeReq.class, Map.of("value", 1));
        client.awaitMsg(HeroCallExeResp.class);
        TaskGetRewardReq.Req req = new TaskGetRewardReq.Req();
        req.funcId = 12001;
        req.taskId = 14001;
        client.send(TaskGetRewardReq.class, req);
        assertEquals(List.of("0:0:500"), rewards(client));
        client.assertNotice(TaskGetRewardReq.class, req, "[奖励已领取]");

        ActivityRankRange range = new ActivityRankRange();
        range.funcId = 12001;
        client.send(RankTaskActivityReq.class, range);
        Map<String, Object> board = client.awaitMap(RankTaskActivityResp.class);
        assertEquals(1, ((Map<?, ?>) board.get("my")).get("value"));
        assertTrue((Integer) board.get("myRank") >= 0);
    }

    private List<?> eliteCall() throws Exception {
        client.send(EliteCallExeReq.class, Map.of("callType", 1));
        return (List<?>) client.awaitMap(EliteCallExeResp.class).get("result");
    }

    /** The camp guarantee is one call, so each call gives the picked hero; one call pays the first reward. */
    @Test
    void eliteCallPickAndReward() throws Exception {
        Map<?, ?> call = cycle(client, "eliteCall");
        assertEquals(1, call.get("activityId"));
        assertEquals(102001, call.get("pickHeroTid"));
        client.assertNotice(EliteCallPickHeroReq.class, Map.of("heroTid", 201101), "[自选英雄不存在]");
        client.send(EliteCallPickHeroReq.class, Map.of("heroTid", 101901));
        assertEquals(101901, ((Map<?, ?>) client.awaitMap(EliteCallDataResp.class).get("eliteCall")).get("pickHeroTid"));

        assertEquals(List.of(Map.of("tid", 101901, "focus", true)), eliteCall());
        client.sync();
        assertTrue(client.master().heros.list.stream().anyMatch(h -> h.tid == 101901));
        // the free call of the day is spent: the next costs 100 diamonds
        client.assertNotice(EliteCallExeReq.class, Map.of("callType", 1), "[所需消耗的元宝数量不足]");

        client.send(GetEliteCallRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:300"), rewards(client));
        client.assertNotice(GetEliteCallRewardReq.class, Map.of("tid", 2), "[未达到领取条件]");
    }

    /** 200 diamonds buy 400 points: the 400 tier pays, the 800 tier not yet. */
    @Test
    void warOrder() throws Exception {
        assertEquals(1, cycle(client, "warOrder").get("activityId"));
        client.send(BuyWarOrderPointReq.class, null);
        client.sync();
        assertEquals(0L, client.master().activity.cycle.warOrder.point);
        client.gm("钱包-改变钱包数量", "1", "1", "200");
        client.send(BuyWarOrderPointReq.class, null);
        assertEquals(List.of("3:100208:400"), rewards(client));
        client.send(GetWarOrderRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:400"), rewards(client));
        client.assertNotice(GetWarOrderRewardReq.class, Map.of("tid", 2), "[积分不足]");
        assertEquals(0L, client.master().wallet.m1);
    }

    /** 400 diamonds buy 400 maze points: the 100 tier pays once. */
    @Test
    void mazeWarOrder() throws Exception {
        assertEquals(1, cycle(client, "mazeWarOrder").get("activityId"));
        client.assertNotice(GetMazeWarOrderRewardReq.class, Map.of("tid", 1), "[积分不足]");
        client.gm("钱包-改变钱包数量", "1", "1", "400");
        client.send(BuyMazeWarOrderPointReq.class, null);
        assertEquals(List.of("3:100209:400"), rewards(client));
        client.send(GetMazeWarOrderRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:100"), rewards(client));
        client.assertNotice(GetMazeWarOrderRewardReq.class, Map.of("tid", 1), "[没有可以领取的奖励]");
    }

    /** The goods of the day are paid (pay item 401, 6 yuan in tokens): 600 gold, once a day. */
    @Test
    void dailyLimit() throws Exception {
        assertEquals(1, cycle(client, "dailyLimit").get("activityId"));
        pay(client, 401, 6);
        assertEquals(List.of("0:0:600"), rewards(client));
        client.sync();
        pay(client, 401, 6);
        client.assertNotice("[已售罄]");
        assertEquals(600, client.master().wallet.m0);
    }
}
