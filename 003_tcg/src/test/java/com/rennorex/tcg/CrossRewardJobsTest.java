package com.rennorex.tcg;

import static com.rennorex.tcg.CrossModesJobsTest.until;
import static com.rennorex.tcg.GameTestClient.at;
import static com.rennorex.tcg.LadderJobsTest.lineup;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.rankconsume.msg.RankConsumeDataReq;
import com.rennorex.tcg.game.activity.cycle.rankconsume.msg.RankConsumeDataResp;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.mail.msg.MailAddResp;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cross consume rank (跨服元宝排行.xlsx, activity 701, open from 2020 to 2099) on two zones: the
 * diamonds a player of s1 spends put him on the group's board in the cross database, which s2's player
 * reads too; /test/sendReward mails him his rank's reward, and /test/crossReward the ladder's and the
 * cross arena's rewards by the ranks the cross stand-in holds; their weekly send waits out a refused
 * call to the cross server.
 */
class CrossRewardJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    static int players;
    GameTestClient a, b;

    @BeforeEach
    void players() throws Exception {
        a = new GameTestClient(server).enter("cra" + ++players + "x");
        b = new GameTestClient(server, s2.wsPort).enter("crb" + players + "x");
    }

    @AfterEach
    void close() throws Exception {
        a.close();
        b.close();
    }

    private static EcResult<List> get(String path) throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
                + server.webPort() + path)).build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonTool.i().decodeEc(body, List.class);
    }

    private static Map<String, Object> board(GameTestClient c) throws Exception {
        c.send(RankConsumeDataReq.class, Map.of("limit", 10));
        return c.awaitMap(RankConsumeDataResp.class);
    }

    private boolean onBoard(Map<String, Object> board) {
        return ((List<?>) at(board, "data", "rankList")).stream().anyMatch(e -> a.masterIdHex.equals(at(e, "owner", "_idHex")));
    }

    @Test
    void consumeRank() throws Exception {
        // a guild costs 100 diamonds
        a.gm("主角-设置VIP等级", "2");
        a.gm("钱包-改变钱包数量", "1", "1", "100");
        a.send(CreateGuildReq.class, new CreateGuildReq.Req("元宝" + players, "", false, 1));
        a.awaitMsg(MyGuildResp.class);
        // the other zone hears of a change in the board's top three: the shared server's earlier
        // players spent too, so a spends 99900 more to stand first
        a.gm("钱包-改变钱包数量", "1", "1", "99900");
        a.gm("钱包-改变钱包数量", "1", "0", "99900");
        Map<String, Object> mine = until(() -> board(a), this::onBoard);
        assertEquals(100000, at(mine, "data", "my", "value"));
        int rank = (Integer) at(mine, "data", "myRank");
        // the zones tell each other of a change at the top; s2 reads the board anew
        assertTrue(onBoard(until(() -> board(b), this::onBoard)));
        EcResult<List> sent = get("/test/sendReward?secret=CHANGE_ME_SECRET&activityId=" + at(mine, "data", "activityId")
                + "&masterId=" + a.masterIdHex);
        assertEquals(List.of("masterIdHex=" + a.masterIdHex + ", masterName=cra" + players + "x, rank=" + rank + " receive mail"),
                sent.getData());
        Map<String, Object> mail = a.awaitMap(MailAddResp.class);
        assertEquals(70001, at(mail, "mail", "contentId"));
        assertEquals(List.of(rank), at(mail, "mail", "paramList"));
        assertNull(get("/test/sendReward?secret=wrong&activityId=701&masterId=" + a.masterIdHex).getData());
    }

    @Test
    void crossRewards() throws Exception {
        lineup(a, 91000);
        lineup(a, 33001);
        // the zone's players' ranks, as the cross stand-in holds them: a stands last on both
        assertEquals(List.of("奖励已发放"), get("/test/crossReward?secret=CHANGE_ME_SECRET").getData());
        Map<String, Object> first = a.awaitMap(MailAddResp.class);
        Map<String, Object> second = a.awaitMap(MailAddResp.class);
        Map<Object, Object> byContent = Map.of(at(first, "mail", "contentId"), first, at(second, "mail", "contentId"), second);
        assertEquals(List.of(server.stubs.crosses.get(0).arena.stream().map(e -> e.get("_idHex")).toList().indexOf(a.masterIdHex) + 1),
                at(byContent.get(64002), "mail", "paramList"));
        assertEquals(List.of(server.stubs.crosses.get(0).ladder.stream().map(e -> e.get("_idHex")).toList().indexOf(a.masterIdHex) + 1),
                at(byContent.get(64001), "mail", "paramList"));
    }

    /** The weekly send of the cross arena's and the ladder's rewards, the one the managers' ticks make. */
    private static void weeklySend(Object manager) throws Exception {
        Method send = manager.getClass().getDeclaredMethod("tickEndSendReward");
        send.setAccessible(true);
        send.invoke(manager);
    }

    @Test
    void weeklyRewardsAfterAFailedCall() throws Exception {
        lineup(a, 91000);
        lineup(a, 33001);
        boolean arenaSent = Game.status.ladder.isCrossPvpRewardSended, ladderSent = Game.status.ladder.isRewardSended;
        try {
            Game.status.ladder.isCrossPvpRewardSended = false;
            Game.status.ladder.isRewardSended = false;
            // the cross server refuses the rank calls once: nothing is sent, and the week's send is
            // still to come
            Game.cross.api.setSecret("wrong");
            try {
                weeklySend(Game.pvp.crossPvp);
                weeklySend(Game.pvp.ladder);
            } finally {
                Game.cross.api.setSecret(Game.env.secret);
            }
            server.errors.clear();
            assertFalse(Game.status.ladder.isCrossPvpRewardSended);
            assertFalse(Game.status.ladder.isRewardSended);
            // the next ticks send both
            weeklySend(Game.pvp.crossPvp);
            weeklySend(Game.pvp.ladder);
            assertTrue(Game.status.ladder.isCrossPvpRewardSended);
            assertTrue(Game.status.ladder.isRewardSended);
            assertEquals(Set.of(64001, 64002), Set.of(at(a.awaitMap(MailAddResp.class), "mail", "contentId"),
                    at(a.awaitMap(MailAddResp.class), "mail", "contentId")));
        } finally {
            Game.status.ladder.isCrossPvpRewardSended = arenaSent;
            Game.status.ladder.isRewardSended = ladderSent;
        }
    }
}
