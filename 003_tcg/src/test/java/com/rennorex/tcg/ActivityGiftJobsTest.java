/*
 * Drives the one-off gift handlers of a running game server through a test client and checks the
 * wallet, props and heroes that result. One server serves the whole class, while each test enters
 * a new player named from a class-wide counter, so a claim made in one test cannot block another.
 * Most checks keep the same order: read a baseline, send the request, await the answer, then
 * compare the master's state and the notice a repeated claim gets. The QQ gift goes over HTTP to
 * the web port instead of the client connection, and the beta title test changes shared settings
 * and sets them back in a finally block.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeGiftDataResp;
import com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeReq;
import com.rennorex.tcg.game.activity.cycle.generalgift.msg.GeneralGiftDataResp;
import com.rennorex.tcg.game.activity.cycle.logingift.msg.GetRewardReq;
import com.rennorex.tcg.game.activity.cycle.logingift.msg.LoginGiftDataResp;
import com.rennorex.tcg.game.activity.milk.msg.MilkDataResp;
import com.rennorex.tcg.game.activity.milk.msg.MilkUseReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.sa.SA;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The one-off gifts on the started server: the login and authorize gifts (全局变量 170001 and
 * 150001), the mini-game direct rewards (小游戏直接领奖.xlsx), the milk free hero call (英雄召唤 call
 * type 5), the QQ gift the world server sends to /gift/qq/send (qq.xlsx) and the login's check of
 * the closed-beta title against the world server.
 */
class ActivityGiftJobsTest {

    /**
     * Static, so the one server started by the extension serves every test in the class, and its
     * error list carries over from test to test.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Class-wide counter: each test raises it once in player(), so names run gift1, gift2 and so
     * on, and relogin reads it back to reach the current test's account.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        // The pre-increment gives the first test the name gift1, never gift0.
        client = new GameTestClient(server).enter("gift" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /**
     * Awaits the given answer as a map and reads data.isGot; if the key is missing, unboxing the
     * null Boolean throws a NullPointerException instead of failing with an assertion message.
     */
    private boolean isGot(Class<?> output) throws Exception {
        return (Boolean) ((Map<?, ?>) client.awaitMap(output).get("data")).get("isGot");
    }

    @Test
    void loginAndAuthorizeGifts() throws Exception {
        // Baseline read before the claim, so m0 is checked as a difference and not against an
        // assumed start value.
        long gold = client.master().wallet.m0;
        client.send(GetRewardReq.class, null);
        assertTrue(isGot(LoginGiftDataResp.class));
        // The login gift adds 1000 to m0, while m1 is compared with an absolute 20.
        assertEquals(gold + 1000, client.master().wallet.m0);
        assertEquals(20, client.master().wallet.m1);
        // ask returns the notice text, which shows the second claim is refused.
        assertEquals("[已经领取过登录奖励]", client.ask(GetRewardReq.class, null));

        client.send(AuthorizeReq.class, null);
        assertTrue(isGot(AuthorizeGiftDataResp.class));
        // 1500 is the running total: 1000 from the login gift plus 500 from the authorize gift.
        assertEquals(gold + 1500, client.master().wallet.m0);
        assertEquals(1, client.master().props.count(100001));
        assertEquals("[已经领取过授权好礼]", client.ask(AuthorizeReq.class, null));
    }

    private void general(int funcId) {
        // Fully qualified because the login gift's GetRewardReq is imported under the same simple
        // name.
        client.send(com.rennorex.tcg.game.activity.cycle.generalgift.msg.GetRewardReq.class, Map.of("funcId", funcId));
    }

    @Test
    void miniGameRewards() throws Exception {
        long gold = client.master().wallet.m0;
        general(29101);
        // The first answer is awaited and dropped, so the next await reads the one sent after both
        // claims, whose gotMap holds both ids.
        client.awaitMsg(GeneralGiftDataResp.class);
        general(29102);
        Map<?, ?> got = (Map<?, ?>) ((Map<?, ?>) client.awaitMap(GeneralGiftDataResp.class).get("data")).get("gotMap");
        // Keys are strings because the answer is read as decoded JSON.
        assertEquals(Map.of("29101", true, "29102", true), got);
        // 300 is the sum over both rewards, checked only after both claims.
        assertEquals(gold + 300, client.master().wallet.m0);
        assertEquals(10, client.master().wallet.m1);
        assertEquals(1, client.master().props.count(100001));
        // A second claim of 29101 is refused with a notice, and an id outside the two claimed
        // above with another.
        general(29101);
        client.assertNotice("[已经领取过授权好礼]");
        general(29999);
        client.assertNotice("[活动已过期]");
    }

    @Test
    void milkFreeHeroCall() throws Exception {
        int heros = client.master().heros.list.size();
        client.send(MilkUseReq.class, Map.of("action", 1));
        // call type 5 draws from star group 1: hero 102001, free of its 300 diamonds
        assertEquals(102001, client.await(HeroCallExeResp.class).result.get(0).tid);
        // One use of action 1 is recorded in usedTimes1.
        assertEquals(1, ((Map<?, ?>) client.awaitMap(MilkDataResp.class).get("data")).get("usedTimes1"));
        assertEquals(heros + 1, client.master().heros.list.size());
        // m1 is still 0, so the call took none.
        assertEquals(0, client.master().wallet.m1);
        assertEquals("[今日次数已用完]", client.ask(MilkUseReq.class, Map.of("action", 1)));
        // The refused second use adds no hero.
        assertEquals(heros + 1, client.master().heros.list.size());
    }

    private EcResult<String> qqSend(String giftId) throws Exception {
        // The secret goes in the query string, taken from the stub settings the server runs with.
        String url = "http://127.0.0.1:" + server.webPort() + "/gift/qq/send?secret=" + server.stubs.settings.secret;
        String body = JsonTool.i().encode(Map.of("giftId", giftId, "masterIdHex", client.masterIdHex, "openId", "qq"));
        HttpRequest req = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        // A new HttpClient per call; the body is decoded into an EcResult<String>, read for its
        // data on success and its errormsg on failure.
        return JsonTool.i().decodeEc(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body(), String.class);
    }

    @Test
    void qqGift() throws Exception {
        long gold = client.master().wallet.m0;
        EcResult<String> r = qqSend("1");
        // The message argument prints the data when the check fails.
        assertTrue(r.getData().startsWith("ok@"), String.valueOf(r.getData()));
        assertEquals(gold + 888, client.master().wallet.m0);
        assertEquals(2, client.master().props.count(100001));
        // Gift id 9 is unknown: the call answers with an error message and m0 keeps the value the
        // first gift left.
        r = qqSend("9");
        assertEquals("GameServer找不到9的QQ礼包", r.getErrormsg());
        assertEquals(gold + 888, client.master().wallet.m0);
        // The logged error is taken off the shared list, which betaTitleCheck counts, so it cannot
        // skew that count when that test runs later.
        assertTrue(server.errors.remove(0).contains("GameServer找不到9的QQ礼包"));
    }

    private void relogin() throws Exception {
        try (GameTestClient again = new GameTestClient(server)) {
            // players is not raised here, so this logs in again as the current test's account;
            // try-with-resources closes the second client.
            assertTrue(again.relogin("gift" + players).masterCreated);
        }
    }

    /** A beta title check the world server failed runs again at the next login; one that ran does not. */
    @Test
    void betaTitleCheck() throws Exception {
        // Switched on for this test only; the finally block sets it back to false for the other
        // tests on the shared server.
        SA.basis.loading.getSelf().getExt().setPayRefundEnabled(true);
        try {
            // the world server turns the game's calls away for a while
            SA.api.world.setSecret("wrong");
            relogin();
            relogin();
            // Each relogin with the wrong secret logs one failure, two in all; the joined list
            // becomes the failure message.
            assertEquals(2, server.errors.size(), String.join("\n", server.errors));
            assertTrue(server.errors.stream().allMatch(e -> e.contains("SA.api.world.beta.listRecord失败")));
            // Cleared so the steps below start from an empty list.
            server.errors.clear();
            // With the right secret the check runs at this login, so the next login with the wrong
            // secret follows one whose check ran.
            SA.api.world.setSecret(server.stubs.settings.secret);
            relogin();
            SA.api.world.setSecret("wrong");
            relogin();
        } finally {
            // Both settings are restored even when an assertion fails, since the server outlives
            // this test.
            SA.api.world.setSecret(server.stubs.settings.secret);
            SA.basis.loading.getSelf().getExt().setPayRefundEnabled(false);
        }
    }
}
