/*
 * Drives a started game server with a fresh player per test and checks once-only rewards: the
 * opening fight's sides, the collection guide gift, seven-day login claims, the seven-day extras
 * and carnival packs bought through pay(), and the online and share rewards. Each test sends
 * requests through GameTestClient. It reads the reward list or refusal notice that comes back,
 * then checks wallet, props and reward flags on client.master(). A purchase the server refuses
 * shows up as 60 more in wallet.m1 rather than as a reward list, so several asserts add those 60s
 * up.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.guide.msg.CollectionGuideReq;
import com.rennorex.tcg.game.guide.msg.CollectionGuideResp;
import com.rennorex.tcg.game.guide.msg.WelcomePlayReq;
import com.rennorex.tcg.game.guide.msg.WelcomePlayResp;
import com.rennorex.tcg.game.res.login.msg.GetSevenDayRewardReq;
import com.rennorex.tcg.game.res.login.msg.SevenDayLoginDataResp;
import com.rennorex.tcg.game.res.logintwo.msg.SevenDayLoginTwoDataResp;
import com.rennorex.tcg.game.res.online.msg.GetOnlineRewardReq;
import com.rennorex.tcg.game.res.online.msg.MyOnlineRewardResp;
import com.rennorex.tcg.game.res.share.msg.GetShareRewardReq;
import com.rennorex.tcg.game.res.share.msg.ShareDataResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The opening fight, the collection guide reward, the seven-day login and the carnival with their
 * purchases through /pay/deliver, the online and the share rewards, on the started server with
 * 实例.xlsx (一方实例 60001, 60002), 通用.xlsx (全局变量 190004, 50001, 功能开启 7000 at level 2),
 * 七日登录.xlsx, 狂欢七天乐.xlsx and 冒险.xlsx · 在线奖励 (0, 10 and 30 minutes).
 */
class DailyRewardJobsTest {

    /**
     * As a static extension field, JUnit starts this server once for the whole class, so players
     * made by earlier tests stay on it.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** Pay items (6 yuan): the seven-day extra of days 1 and 2, the carnival packs of days 1 and 2. */
    static final int EXTRA_DAY1 = 302, EXTRA_DAY2 = 303, CARNIVAL_DAY1 = 304, CARNIVAL_DAY2 = 305;
    static final int STONE = 100001;

    /**
     * Static so it survives JUnit's new instance per test; each test enters as a new name (daily1,
     * daily2, ...) and so starts with no reward taken.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("daily" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /**
     * Sends the claim for one day without waiting; the caller reads the reward list or notice that
     * follows.
     */
    private void sevenDay(int day) {
        GetSevenDayRewardReq.Req req = new GetSevenDayRewardReq.Req();
        req.day = day;
        client.send(GetSevenDayRewardReq.class, req);
    }

    /**
     * Same as sevenDay, for an online reward row by its tid.
     */
    private void online(int tid) {
        GetOnlineRewardReq.Req req = new GetOnlineRewardReq.Req();
        req.tid = tid;
        client.send(GetOnlineRewardReq.class, req);
    }

    @Test
    void openingFight() throws Exception {
        client.send(WelcomePlayReq.class, null);
        // The play record is read as nested maps, so each level is cast; each side holds its
        // master under ms and its heroes under hs.
        Map<?, ?> play = (Map<?, ?>) client.awaitMap(WelcomePlayResp.class).get("play");
        Map<?, ?> a = (Map<?, ?>) play.get("a"), b = (Map<?, ?>) play.get("b");
        assertEquals(List.of("开场英雄", "开场敌人"), List.of(((Map<?, ?>) ((Map<?, ?>) a.get("ms")).get("profile")).get("name"),
                ((Map<?, ?>) ((Map<?, ?>) b.get("ms")).get("profile")).get("name")));
        // Only side a's heroes are checked, by tid and in order.
        assertEquals(List.of(101901, 201101), ((List<?>) a.get("hs")).stream().map(h -> ((Map<?, ?>) h).get("tid")).toList());
        // The winner is left open as long as it is side 1 or 2; the message shows the value on
        // failure.
        assertTrue(List.of(1, 2).contains(play.get("winner")), String.valueOf(play.get("winner")));
    }

    @Test
    void collectionGuideOnce() throws Exception {
        client.send(CollectionGuideReq.class, null);
        assertEquals("已发送藏品奖励", client.awaitMap(CollectionGuideResp.class).get("info"));
        // A second request is refused with a notice, so the guide reward is paid once.
        client.assertNotice(CollectionGuideReq.class, null, "[当前玩家已获得藏品引导奖励]");
        assertEquals(1000, client.master().wallet.m0);
        assertEquals(1, client.master().props.count(STONE));
    }

    @Test
    void sevenDayLoginAndItsExtra() throws Exception {
        sevenDay(1);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        // The decoded answer carries its keys as strings, while the player's own buyMap below
        // keeps integer keys.
        assertEquals(Map.of("1", true), ((Map<?, ?>) client.awaitMap(SevenDayLoginDataResp.class).get("sevenDayLogin")).get("gotMap"));
        sevenDay(2);
        // On the player's first day, day 2 cannot be claimed yet.
        client.assertNotice("[未达到领取天数]");

        // pay() returns the HTTP response; 200 comes with the extra's reward list: 60 into m1
        // (type 0, tid 1) and two stones.
        assertEquals(200, client.pay(EXTRA_DAY1, 6).statusCode());
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 60), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        // day 2 can't be bought on day 1: the 6 yuan come back as 60 diamonds
        client.pay(EXTRA_DAY2, 6);
        // sync() comes before the reads of client.master() so they see the state after both pays.
        client.sync();
        // Only day 1's extra counts as bought; the refused day 2 adds no entry.
        assertEquals(Map.of(1, true), client.master().res.sevenDayLogin.buyMap);
        // 60 from the day 1 extra plus the 60 returned for day 2.
        assertEquals(120, client.master().wallet.m1);
        // One stone from the day 1 login plus two from the extra.
        assertEquals(3, client.master().props.count(STONE));
    }

    /** The carnival runs on the zone's days 8 to 14 (全局变量 33001, 33002): here on its first day. */
    @Test
    void carnivalPacks() throws Exception {
        // The start is moved to now so that today is the carnival's first day; the old value is
        // kept to be put back.
        long start = Game.res.sevenDayLoginTwo.status.startTime;
        Game.res.sevenDayLoginTwo.status.startTime = Game.time.now(false);
        try {
            client.pay(CARNIVAL_DAY1, 6);
            // The day 1 pack: 100 into m1 and three stones.
            assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 100), Map.of("type", 3, "tid", STONE, "num", 3)),
                    client.rewardItems());
            assertEquals(Map.of("1", true), ((Map<?, ?>) client.awaitMap(SevenDayLoginTwoDataResp.class).get("data")).get("buyMap"));
            // Buying day 1 again and day 2 early are both refused, and each comes back as 60 into
            // m1.
            client.pay(CARNIVAL_DAY1, 6);
            client.pay(CARNIVAL_DAY2, 6);
            client.sync();
            assertEquals(Map.of(1, true), client.master().res.sevenDayLoginTwo.buyMap);
            // 100 from the pack + 60 + 60 = 220.
            assertEquals(220, client.master().wallet.m1);
        } finally {
            // Restoring in finally keeps the moved start from reaching the pay below and other
            // tests on the shared server.
            Game.res.sevenDayLoginTwo.status.startTime = start;
        }
        // out of its days, a pack is not sold
        client.pay(CARNIVAL_DAY2, 6);
        client.sync();
        // 220 + 60 for the refused day 2 pack, while the stones stay at the pack's three.
        assertEquals(280, client.master().wallet.m1);
        assertEquals(3, client.master().props.count(STONE));
    }

    @Test
    void onlineAndShareRewards() throws Exception {
        online(1);
        // Row 1 can be taken at once: 200 at type 0, tid 0 and one stone.
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 200), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        assertEquals(Map.of("1", true), ((Map<?, ?>) client.awaitMap(MyOnlineRewardResp.class).get("onlineReward")).get("rewardGot"));
        // A player who just entered has not yet reached row 2, and row 1 cannot be taken twice.
        online(2);
        client.assertNotice("[未达到领取条件]");
        online(1);
        client.assertNotice("[已领过奖励]");

        // sharing opens at master level 2
        client.assertNotice(GetShareRewardReq.class, null, "[功能未开启]");
        client.gm("主角-改变主角等级", "2");
        client.send(GetShareRewardReq.class, null);
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 100), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        assertEquals(true, ((Map<?, ?>) client.awaitMap(ShareDataResp.class).get("share")).get("gotReward"));
        // A second share claim is refused.
        client.assertNotice(GetShareRewardReq.class, null, "[奖励已领取]");
        // Only the share reward reached m1; the stones are one from online row 1 plus two from
        // sharing.
        assertEquals(100, client.master().wallet.m1);
        assertEquals(3, client.master().props.count(STONE));
    }
}
