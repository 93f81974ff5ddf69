/*
 * Drives three fought cycle activities end to end through a GameTestClient against the class's one
 * started server. Each test enters a new player, reads its record of the kind with
 * CycleJobs.cycle, checks a refused request, then wins a fight through the fight helper and checks
 * the answer's reward and the master state it changed. The fight helper keeps the client's order:
 * the challenge, then the fight's FightPlayResp, then a FightResultReq carrying the activity's
 * funcId, whose answer is the kind's result message. The later steps of each test (sweep,
 * exchange, extra reward) rely on that win.
 */
package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.items;
import static com.rennorex.tcg.GameTestClient.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossChallengeReq;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackChallengeReq;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackDonateReq;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackExchangeReq;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackStatusResp;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildBuyUnlockReq;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildChallengeReq;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildChallengeResp;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildRecordReq;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildRecordResp;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.FightResultReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle activities that are fought, on the started server with the workbooks of excel/debug/:
 * savage wild (蛮荒纪), legions attack (军团入侵) and dream boss (梦境BOSS). Each opens today on zone
 * s1; the new player's lineup beats the activity's monster (一方实例 3501, one weak hero), and the
 * fight's result gives the reward of the kind's rows.
 */
class CycleFightJobsTest {

    /**
     * Static, so every test of the class talks to the same server, and zone-wide state such as the
     * legions donation total carries over from one test to the next.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Counts entered players across the class's tests so each test enters under a new name: the
     * first is cfgt1, the next cfgt2, giving every test a player with empty records.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cfgt" + ++players);
    }

    @AfterEach
    void close() {
        // Each test's client is closed after it, since player() makes a new one for every test.
        client.close();
    }

    /** Sends the challenge, waits for its fight and asks for the result as the client does; the result's answer. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> fight(Class<?> challenge, Object req, int funcId, Class<?> result) throws Exception {
        client.send(challenge, req);
        // The result request is sent only after the fight's FightPlayResp arrives; funcId then
        // names which activity's fight it ends (15901, 17200 and 18100 in the tests below).
        client.awaitMsg(FightPlayResp.class);
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = funcId;
        client.send(FightResultReq.class, end);
        return client.awaitMap(result);
    }

    @Test
    @SuppressWarnings("unchecked")
    void savageWild() throws Exception {
        // Keys of the answer's maps are strings, so activity 1 is looked up as "1".
        Map<String, Object> mine = (Map<String, Object>) ((Map<?, ?>) cycle(client, "savageWild").get("activitys")).get("1");
        // A new player: the activity enabled, saint 1, and no level passed yet.
        assertEquals(List.of(true, 1, 0), List.of(mine.get("enable"), mine.get("saintId"), mine.get("level")));
        // a chapter is unlocked for diamonds only once its three levels are passed
        SavageWildBuyUnlockReq.Req unlock = new SavageWildBuyUnlockReq.Req();
        unlock.activityId = 1;
        client.send(SavageWildBuyUnlockReq.class, unlock);
        assertEquals("[打通本章所有关卡后才能解锁]", client.refused());

        SavageWildChallengeReq.Req req = new SavageWildChallengeReq.Req();
        req.activityId = 1;
        Map<String, Object> resp = fight(SavageWildChallengeReq.class, req, 15901, SavageWildChallengeResp.class);
        // buff 0 gives all four rewards of level 1
        assertEquals(List.of(true, List.of(item(0, 0, 200))), List.of(resp.get("win"), items((Map<String, Object>) resp.get("reward"))));
        // The win raises the level from 0 to 1, and the wallet's m0 holds exactly the reward's
        // 200.
        assertEquals(1, client.master().activity.cycle.savageWild.activitys.get(1).level);
        assertEquals(200, client.master().wallet.m0);

        SavageWildRecordReq.Req record = new SavageWildRecordReq.Req();
        record.activityId = 1;
        record.saintId = 1;
        record.level = 1;
        client.send(SavageWildRecordReq.class, record);
        List<?> records = (List<?>) ((Map<?, ?>) client.awaitMap(SavageWildRecordResp.class).get("record")).get("records");
        assertTrue(records.size() >= 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    void legionsAttack() throws Exception {
        // Two tries at the start: the fight and the sweep below spend one each, leaving the 0
        // checked after the exchange.
        assertEquals(2, ((Map<?, ?>) cycle(client, "legionsAttack").get("fbData")).get("remainTimes"));
        LegionsAttackChallengeReq.Req req = new LegionsAttackChallengeReq.Req();
        req.roomId = 1;
        req.combatNum = 1;
        // a sweep needs the level passed first
        req.mop = true;
        client.send(LegionsAttackChallengeReq.class, req);
        assertEquals("[尚未通过该副本，请先挑战，然后再扫荡]", client.refused());

        req.mop = false;
        Map<String, Object> resp = fight(LegionsAttackChallengeReq.class, req, 17200, LegionsAttackChallengeResultResp.class);
        assertEquals(List.of(true, List.of(item(0, 0, 300), item(3, 150014, 2))),
                List.of(resp.get("win"), items((Map<String, Object>) resp.get("reward"))));
        // then swept for its reward, and 3 medals exchanged for 3 times 10 diamonds
        req.mop = true;
        client.send(LegionsAttackChallengeReq.class, req);
        assertEquals(List.of(item(3, 150014, 1)), client.rewardItems());
        LegionsAttackExchangeReq.Req exchange = new LegionsAttackExchangeReq.Req();
        exchange.tid = 1;
        exchange.num = 3;
        client.send(LegionsAttackExchangeReq.class, exchange);
        assertEquals(List.of(item(0, 1, 30)), client.rewardItems());
        client.sync();
        assertEquals(0, client.master().activity.cycle.legionsAttack.fbData.remainTimes);
        // Medal count: 2 from the fight plus 1 from the sweep makes 3, and the exchange of 3
        // leaves 0.
        assertEquals(0, client.master().props.count(150014));

        // two donations, 2 and 3 tokens, add 5 to the zone's total
        int zone = Game.activity.legionsAttack.status.donatePoint;
        client.gm("背包-获得指定物品", "3", "150013", "2");
        client.send(LegionsAttackDonateReq.class, null);
        // Awaiting the first status answer keeps it from being taken as the answer to the second
        // donation.
        client.awaitMsg(LegionsAttackStatusResp.class);
        client.gm("背包-获得指定物品", "3", "150013", "3");
        client.send(LegionsAttackDonateReq.class, null);
        Map<?, ?> status = (Map<?, ?>) client.awaitMap(LegionsAttackStatusResp.class).get("status");
        assertEquals(zone + 5, status.get("donatePoint"));
        // The player's own tally is the plain 2 + 3, as a new player starts at 0.
        assertEquals(5, client.master().activity.cycle.legionsAttack.donateData.donatePoint);
        LegionsAttackGetRewardReq.Req reward = new LegionsAttackGetRewardReq.Req();
        reward.tid = 1;
        client.send(LegionsAttackGetRewardReq.class, reward);
        // Tier 1 of the donation rewards pays 20 diamonds once the 5 points are in.
        assertEquals(List.of(item(0, 1, 20)), client.rewardItems());
    }

    @Test
    @SuppressWarnings("unchecked")
    void dreamBoss() throws Exception {
        assertEquals(1, cycle(client, "dreamBoss").get("activityId"));
        DreamBossChallengeReq.Req req = new DreamBossChallengeReq.Req();
        req.difficulty = 1;
        Map<String, Object> resp = fight(DreamBossChallengeReq.class, req, 18100, DreamBossChallengeResultResp.class);
        assertEquals(List.of(true, List.of(item(0, 0, 500))), List.of(resp.get("win"), items((Map<String, Object>) resp.get("reward"))));
        // the boss killed, its extra reward is bought; it is not fought again
        client.pay(510, 6);
        assertEquals(List.of(item(0, 0, 900)), client.rewardItems());
        // One extra reward was bought, so buyMap holds a single true entry.
        assertEquals(List.of(true), List.copyOf(client.master().activity.cycle.dreamBoss.fb.buyMap.values()));
        client.send(DreamBossChallengeReq.class, req);
        assertEquals("[BOSS已击杀]", client.refused());
    }
}
