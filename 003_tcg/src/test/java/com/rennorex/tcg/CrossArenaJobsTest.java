package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static com.rennorex.tcg.LadderJobsTest.lineup;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.fight.msg.FightReplayReq;
import com.rennorex.tcg.game.fight.msg.FightReplayResp;
import com.rennorex.tcg.game.fight.msg.FightReportReq;
import com.rennorex.tcg.game.fight.msg.FightReportResp;
import com.rennorex.tcg.game.fight.msg.PositionUpdateReq;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpAdmireReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpAdmireResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpChallengeReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpChallengeResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpDailyBoxRewardReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpDailyBoxRewardResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRankListReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRankListResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRecordListReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRecordListResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRefreshReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpRefreshResp;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpReq;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cross arena (跨服竞技场.xlsx; 全局变量 110002 opens it every day in these debug data) on two
 * zones: a player of s2 reports his defence lineup (33001), a player of s1 with three lineups finds
 * him after a refresh and wins the best of three; the scores change on the cross stand-in, which tells
 * s2's zone, and the record reaches s2's player, who replays the fight from the cross database.
 */
class CrossArenaJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    static int players;

    /**
     * b (s2) reports his defence, a (s1) with three lineups finds him after a refresh and challenges
     * him; the answer of the challenge.
     */
    private static Map<String, Object> challenge(GameTestClient a, GameTestClient b) throws Exception {
        lineup(b, 33001);
        a.gm("背包-获得指定物品", "1", "102001", "1");
        a.gm("背包-获得指定物品", "1", "201101", "1");
        a.gm("钱包-改变钱包数量", "0", "1", "100");
        int applyTo = 33001;
        for (var hero : a.master().heros.list) {
            PositionPO position = new PositionPO();
            position.tid = 1;
            position.applyTo = applyTo++;
            position.addHero(hero._idHex, (byte) 1);
            a.send(PositionUpdateReq.class, position);
            a.awaitMsg(PositionUpdateResp.class);
        }
        a.send(CrossPvpReq.class, null);
        assertEquals(1000, a.awaitMap(CrossPvpResp.class).get("score"));
        a.send(CrossPvpRefreshReq.class, Map.of("isFirst", true));
        List<?> opponents = (List<?>) a.awaitMap(CrossPvpRefreshResp.class).get("msList");
        String bId = opponents.stream().map(o -> (Map<?, ?>) at(o, "owner", "33001", "ms"))
                .filter(ms -> ms != null && at(ms, "profile", "name").equals("cab" + players))
                .findFirst().map(ms -> (String) ms.get("_idHex")).get();
        // a super account's fights are played at once: the three rounds, the last two against no one
        a.master().cur.sa = true;
        a.send(CrossPvpChallengeReq.class, Map.of("idHex", bId));
        Map<String, Object> result = a.awaitMap(CrossPvpChallengeResp.class);
        result.put("bId", bId);
        return result;
    }

    /** b's records, once the one the cross stand-in passes on has come. */
    private static List<?> records(GameTestClient b) throws Exception {
        List<?> records = List.of();
        for (int i = 0; records.isEmpty() && i < 50; i++, Thread.sleep(100)) {
            b.send(CrossPvpRecordListReq.class, null);
            records = (List<?>) b.awaitMap(CrossPvpRecordListResp.class).get("myData");
        }
        return records;
    }

    @Test
    void challengeAcrossZones() throws Exception {
        try (GameTestClient a = new GameTestClient(server).enter("caa" + ++players);
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("cab" + players)) {
            Map<String, Object> result = challenge(a, b);
            String bId = (String) result.get("bId");
            assertEquals(true, result.get("win"));
            assertEquals(1015, result.get("myScore"));
            assertEquals(15, result.get("myScoreChange"));
            assertEquals(990, result.get("otherScore"));
            assertEquals(1, result.get("challengeTimes"));
            // the first reward of the three offered (跨服演武场挑战奖励 1) is given: 20 feats, and 10 gold paid
            a.sync();
            assertEquals(20, a.master().wallet.crossPvpFeats);
            assertEquals(90, a.master().wallet.m0);
            // s2 hears of its player's new score, and his record
            Map<String, Object> bData = b.awaitMap(CrossPvpResp.class);
            assertEquals(990, bData.get("score"));
            assertEquals(a.masterIdHex, at(records(b).get(0), "msA", "_idHex"));

            // the daily box for one challenge, not the one for five; an admiration, once
            a.send(CrossPvpDailyBoxRewardReq.class, Map.of("boxId", 1));
            assertEquals(Map.of("1", true), a.awaitMap(CrossPvpDailyBoxRewardResp.class).get("dailyRewardGot"));
            assertEquals(140, a.master().wallet.m0);
            a.assertNotice(CrossPvpDailyBoxRewardReq.class, Map.of("boxId", 2), "[挑战次数不足,不能领取]");
            a.send(CrossPvpAdmireReq.class, Map.of("rank", 2, "idHex", bId));
            assertEquals(List.of(2), a.awaitMap(CrossPvpAdmireResp.class).get("data"));
            a.assertNotice(CrossPvpAdmireReq.class, Map.of("rank", 2, "idHex", bId), "[已点赞]");
            // the zone asks the cross server for the board every 22 seconds
            for (int i = 0; ; i++) {
                a.send(CrossPvpRankListReq.class, Map.of("count", 10));
                List<?> board = (List<?>) a.awaitMap(CrossPvpRankListResp.class).get("msList");
                if (board.stream().anyMatch(e -> a.masterIdHex.equals(at(e, "owner", "_idHex"))) || i == 30) {
                    assertEquals(1015, board.stream().filter(e -> a.masterIdHex.equals(at(e, "owner", "_idHex")))
                            .findFirst().map(e -> at(e, "score")).orElse(null));
                    break;
                }
                Thread.sleep(1000);
            }
            // a player the cross server doesn't know
            a.assertNotice(CrossPvpChallengeReq.class, Map.of("idHex", "000000000000000000000000"), "[久远信息请刷新界面]");
        }
    }

    @Test
    void replaysOfAnotherZonesFight() throws Exception {
        try (GameTestClient a = new GameTestClient(server).enter("caa" + ++players);
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("cab" + players)) {
            challenge(a, b);
            // the fight was played on s1 and shared through the cross database
            String replay = (String) ((List<?>) at(records(b).get(0), "replayIdHexList")).get(0);
            b.send(FightReplayReq.class, Map.of("replayIdHex", replay, "type", 2));
            assertEquals(a.masterIdHex, at(b.awaitMap(FightReplayResp.class), "play", "a", "ms", "_idHex"));
            b.send(FightReportReq.class, Map.of("replayIdHex", replay, "type", 0));
            assertEquals("cab" + players, at(b.awaitMap(FightReportResp.class), "play", "b", "ms", "profile", "name"));
            b.assertNotice(FightReplayReq.class, Map.of("replayIdHex", "000000000000000000000000", "type", 2), "[录像已过期]");
        }
    }
}
