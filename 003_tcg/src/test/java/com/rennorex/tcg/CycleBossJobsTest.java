package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.pay;
import static com.rennorex.tcg.CycleJobs.rewards;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.cycle.worldboss.msg.ExchangeWorldBossRewardReq;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossFbChallengeReq;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossFbChallengeResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.BuyZoneBossBuffReq;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.GetZoneBossRewardReq;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossDataReq;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossFbChallengeReq;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossHpDataResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossRankReq;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossRankResp;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.FightResultReq;
import com.rennorex.tcg.game.rank.vo.RankRange;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The boss cycle kinds on the started server: the world boss (its one level is 一方实例 3001, one
 * weak hero) with its exchange and shop, and the zone boss (a hero of 3001 with a million hp) with
 * its hp rewards, inspiring buff and damage rank. The server logs no error.
 */
class CycleBossJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cycb" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** Plays the fight the challenge started and asks for its result, as the client does. */
    private void fightEnd(int funcId) throws Exception {
        client.awaitMsg(FightPlayResp.class);
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = funcId;
        client.send(FightResultReq.class, end);
    }

    /** The boss dies: both boxes pay 5 diamonds and the 100 gold of the level; the day's one free challenge (全局变量 34001) is spent. */
    @Test
    void worldBoss() throws Exception {
        assertEquals(1, cycle(client, "worldBoss").get("activityId"));
        client.send(ExchangeWorldBossRewardReq.class, Map.of("tid", 1));
        client.assertNotice("[所需消耗的元宝数量不足]");
        client.send(WorldBossFbChallengeReq.class, null);
        fightEnd(14200);
        Map<?, ?> result = client.awaitMap(WorldBossFbChallengeResp.class);
        assertEquals(true, result.get("win"));
        client.sync();
        assertEquals(10, client.master().wallet.m1);
        assertEquals(200, client.master().wallet.m0);
        client.send(ExchangeWorldBossRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:500"), rewards(client));
        // a second challenge is bought for 200 diamonds
        client.send(WorldBossFbChallengeReq.class, null);
        client.assertNotice("[没有足够的元宝]");
        assertTrue(!client.skipped.contains("4.4"), client.skipped.toString());
        pay(client, 411, 6);
        assertEquals(List.of("0:0:50"), rewards(client));
    }

    /**
     * At full hp the first hp reward pays; one buff is bought; the day's one challenge (副本购买.xlsx)
     * takes hp off the boss, fills the damage rank and pays the damage reward.
     */
    @Test
    void zoneBoss() throws Exception {
        // today's day-long row, which the server opened at its start
        assertTrue((Integer) cycle(client, "zoneBoss").get("activityId") > 0);
        client.send(GetZoneBossRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:200"), rewards(client));
        client.send(ZoneBossDataReq.class, null);
        assertEquals(Map.of("1", 1000000.0), client.awaitMap(ZoneBossHpDataResp.class).get("bossHp"));
        client.send(GetZoneBossRewardReq.class, Map.of("tid", 2));
        client.assertNotice("[未达到领取条件]");

        client.gm("钱包-改变钱包数量", "1", "1", "20");
        client.send(BuyZoneBossBuffReq.class, null);
        client.send(BuyZoneBossBuffReq.class, null);
        client.assertNotice("[没有可用的购买次数]");
        assertEquals(1, client.master().activity.cycle.zoneBoss.fb.buffNum);

        client.send(ZoneBossFbChallengeReq.class, null);
        fightEnd(14600);
        double hp = (Double) ((Map<?, ?>) client.awaitMap(ZoneBossHpDataResp.class).get("bossHp")).get("1");
        assertTrue(hp < 1000000.0);
        Map<?, ?> result = client.awaitMap(ZoneBossChallengeResultResp.class);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100)), ((Map<?, ?>) result.get("reward")).get("items"));
        client.send(ZoneBossRankReq.class, new RankRange());
        Map<String, Object> rank = client.awaitMap(ZoneBossRankResp.class);
        assertTrue((Integer) rank.get("myRank") >= 0);
        assertEquals(1000000.0 - hp, ((Number) ((Map<?, ?>) rank.get("my")).get("damage")).doubleValue());
        client.send(ZoneBossFbChallengeReq.class, null);
        client.assertNotice("[挑战次数不足]");
        assertTrue(!client.skipped.contains("4.4"), client.skipped.toString());
    }
}
