/*
 * Tests the reward tasks with one fresh player per test, named "bnty" plus a static counter, who
 * is given 300 silver by GM wallet code 2 before each test. The accept helper only sends the
 * request, so each caller then either awaits AcceptTaskResp or asserts the refusal notice. Silver
 * paid on accepting is read from res.rewardTask.silver, the same value add_m2 changes, as
 * walletSilver shows. Rewards are read twice: first the granted items through rewardItems, then
 * the handler's own answer.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.res.rewardtask.msg.AcceptTaskReq;
import com.rennorex.tcg.game.res.rewardtask.msg.AcceptTaskResp;
import com.rennorex.tcg.game.res.rewardtask.msg.GetAllRewardReq;
import com.rennorex.tcg.game.res.rewardtask.msg.GetAllRewardResp;
import com.rennorex.tcg.game.res.rewardtask.msg.GetSingleRewardReq;
import com.rennorex.tcg.game.res.rewardtask.msg.GetSingleRewardResp;
import com.rennorex.tcg.game.res.rewardtask.msg.RefreshRewardTaskReq;
import com.rennorex.tcg.game.res.rewardtask.msg.RefreshRewardTaskResp;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The reward tasks on the started server, with 悬赏任务.xlsx: a new player is offered 1003 (one
 * 3-star hero of camp 1, 100 silver, done at once) and 2003 (heroes of camps 1 and 2, 200 silver,
 * one hour); refreshes draw six tasks from the two groups, two free a day, then a 悬赏令, then 50
 * diamonds.
 */
class RewardTaskJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The hero each new player gets (camp 1), a hero of camp 2, the refresh item. */
    static final int HERO_CAMP1 = 101901, HERO_CAMP2 = 201101, REFRESH_ITEM = 100027;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("bnty" + ++players);
        // The 300 silver cover both offered tasks: 100 for 1003 plus 200 for 2003.
        client.gm("钱包-改变钱包数量", "2", "1", "300");
    }

    @AfterEach
    void close() {
        client.close();
    }

    private String hero(int tid) {
        return client.hero(tid)._idHex;
    }

    private void accept(int taskId, String... heroIds) {
        AcceptTaskReq.Req req = new AcceptTaskReq.Req();
        req.taskId = taskId;
        req.heroIds = List.of(heroIds);
        client.send(AcceptTaskReq.class, req);
    }

    @Test
    void acceptAndCollect() throws Exception {
        client.gm("背包-获得指定物品", "1", String.valueOf(HERO_CAMP2), "1");
        accept(1003, hero(HERO_CAMP1));
        Map<String, Object> accepted = client.awaitMap(AcceptTaskResp.class);
        // Once 1003 is taken, only 2003 is still offered.
        assertEquals(List.of(2003), accepted.get("taskIds"));
        // The camp-2 hero alone does not meet 2003's rule, so the request is refused and nothing
        // is paid.
        accept(2003, hero(HERO_CAMP2));
        client.assertNotice("[英雄选择有误]");
        client.gm("背包-获得指定物品", "1", "102001", "1");
        accept(2003, hero(102001), hero(HERO_CAMP2));
        String running = (String) ((Map<?, ?>) client.awaitMap(AcceptTaskResp.class).get("task")).get("_idHex");
        // 300 − 100 − 200 = 0 silver left once both tasks are running.
        assertEquals(0, client.master().res.rewardTask.silver);

        // all: only 1003 is over
        client.send(GetAllRewardReq.class, null);
        // Only 1003 is over, so collecting everything grants its 1000 gold and one item 100001,
        // and the answer lists one task id.
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000), Map.of("type", 3, "tid", 100001, "num", 1)),
                client.rewardItems());
        assertEquals(1, ((List<?>) client.awaitMap(GetAllRewardResp.class).get("idHex")).size());

        // one: 2003 has an hour left, finished early for 10 diamonds
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        GetSingleRewardReq.Req one = new GetSingleRewardReq.Req();
        one.idHex = running;
        client.send(GetSingleRewardReq.class, one);
        // The 10 diamonds given are spent on finishing early, and the reward adds 20 diamonds and
        // 500 gold, so m1 ends at 10 − 10 + 20 = 20.
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 20), Map.of("type", 0, "tid", 0, "num", 500)),
                client.rewardItems());
        assertEquals(running, client.awaitMap(GetSingleRewardResp.class).get("idHex"));
        assertEquals(20, client.master().wallet.m1);
        // Both tasks are collected, so no running task is left.
        assertEquals(List.of(), client.master().res.rewardTask.processTask.list);
    }

    @Test
    void refreshFreeThenItemThenDiamonds() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(REFRESH_ITEM), "1");
        client.gm("钱包-改变钱包数量", "1", "1", "50");
        // Four refreshes use the two free ones, then the single refresh item, then the 50
        // diamonds. Each draw has six ids taken from four possible tasks, so ids repeat.
        for (int i = 1; i <= 4; i++) {
            client.send(RefreshRewardTaskReq.class, null);
            List<?> ids = (List<?>) client.awaitMap(RefreshRewardTaskResp.class).get("taskIds");
            assertEquals(6, ids.size());
            assertTrue(Set.of(1001, 1003, 2001, 2003).containsAll(ids), String.valueOf(ids));
        }
        client.sync();
        assertEquals(List.of(2, 0, 0L), List.of(client.master().res.rewardTask.freeTime,
                client.master().props.count(REFRESH_ITEM), client.master().wallet.m1));
        // With no free refresh, no item and no diamonds left, a fifth refresh is refused.
        client.assertNotice(RefreshRewardTaskReq.class, null, "[元宝不足]");
    }

    /** A task not offered, a hero sent twice, too little silver, nothing over yet: refused, nothing paid. */
    @Test
    void refusals() throws Exception {
        client.assertNotice(GetAllRewardReq.class, null, "[目前没有可以领取的奖励]");
        // A new player is offered only 1003 and 2003, so 2001 is unknown.
        accept(2001, hero(HERO_CAMP1));
        client.assertNotice("[任务不存在]");
        accept(1003, hero(HERO_CAMP1));
        client.awaitMap(AcceptTaskResp.class);
        // The gift hero is already working on 1003, so sending it again is refused.
        accept(2003, hero(HERO_CAMP1));
        client.assertNotice("[英雄选择有误]");
        client.gm("钱包-改变钱包数量", "2", "0", "150");
        client.gm("背包-获得指定物品", "1", "102001", "1");
        client.gm("背包-获得指定物品", "1", String.valueOf(HERO_CAMP2), "1");
        accept(2003, hero(102001), hero(HERO_CAMP2));
        client.sync();
        // 300 − 100 − 150 leaves 50 silver, too little for 2003's 200, so the accept is refused
        // and 2003 stays on offer.
        assertEquals(List.of(50L, List.of(2003)), List.of(client.master().res.rewardTask.silver,
                client.master().res.rewardTask.taskIds));

        GetSingleRewardReq.Req one = new GetSingleRewardReq.Req();
        one.idHex = "none";
        client.assertNotice(GetSingleRewardReq.class, one, "[任务不存在]");
    }

    @Test
    void walletSilver() throws Exception {
        // the 300 silver the GM gave are code 2 of the numeric resources, which add_m2 changes
        assertTrue(client.master().wallet.add_m2(50).ok());
        // 300 + 50 = 350.
        assertEquals(350, client.master().res.rewardTask.silver);
        // Taking 400 of 350 would go below zero: refused, and the balance stays 350.
        assertFalse(client.master().wallet.add_m2(-400).ok());
        assertTrue(client.master().wallet.add_m2(-350).ok());
        assertEquals(0, client.master().res.rewardTask.silver);
    }
}
