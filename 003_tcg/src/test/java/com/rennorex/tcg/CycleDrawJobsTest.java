/*
 * Drives each draw-style cycle activity through a live client on the shared test server. Each test
 * enters a fresh player and reads the activity's state through CycleJobs.cycle. It then checks the
 * notice that refuses a call lacking its cost or precondition, grants the cost by GM command, and
 * compares reward items, wallet values and prop counts with fixed numbers. The helpers refused,
 * result and freeThenTokenCall wrap the send-then-await pattern the tests repeat. Reads of
 * client.master() follow an awaited answer or client.sync(), so they see the state after the
 * request was handled.
 */
package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.items;
import static com.rennorex.tcg.GameTestClient.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.BaoQingFangCallReq;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.BaoQingFangCallResp;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.BaoQingFangGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.cristmastree.msg.CristmasTreeDataResp;
import com.rennorex.tcg.game.activity.cycle.cristmastree.msg.CristmasTreeGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.cristmastree.msg.CristmasTreeLevelUpReq;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceExeReq;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceSaveReq;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceSingleDataResp;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.FairyUpCallReq;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.FairyUpCallResp;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.FairyUpChooseReq;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.FairyUpGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolCallExeReq;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolCallExeResp;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolGetRwdReq;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolPickHeroReq;
import com.rennorex.tcg.game.activity.cycle.redpackets.msg.RedPacketsRewardReq;
import com.rennorex.tcg.game.activity.cycle.turkey.msg.TurkeyCallReq;
import com.rennorex.tcg.game.activity.cycle.turkey.msg.TurkeyCallResp;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableDrawItemReq;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableDrawItemResp;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableMallDataReq;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableMallDataResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxChooseCardReq;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxChooseCardResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxChoosePrizeReq;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxDataResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxGoNextTurnReq;
import com.rennorex.tcg.game.bag.msg.ItemUseReq;
import com.rennorex.tcg.game.common.msg.TipResItemResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle activities that draw, call or open something, on the started server with the
 * workbooks of excel/debug/: bao qing fang, fairy up, turkey, praying pool, turnable, universe box,
 * christmas tree, red packets, the double-eleven blind box and displace. Each opens today on zone
 * s1; its rows hold one prize a pool, so each draw gives a known reward; a draw without its cost
 * is refused.
 */
class CycleDrawJobsTest {

    /**
     * Static, so every test of the class runs against one started server; a test is kept apart
     * from the others only by entering its own new player.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Counts entered players across the class's tests; the pre-increment makes the first name
     * "cdrw1", then "cdrw2", so no two tests share a player on the shared server.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cdrw" + ++players);
    }

    /**
     * Closing the client after each test keeps connections from piling up on the shared server
     * across the class's tests.
     */
    @AfterEach
    void close() {
        client.close();
    }

    /** Sends the request; once it is handled, the last notice. */
    private String refused(Class<?> input, Object body) throws Exception {
        // Callers compare the returned notice with a bracketed message such as "[道具不足]";
        // displacePending uses client.ask for the same purpose.
        client.send(input, body);
        return client.refused();
    }

    private Object result(Class<?> output) throws Exception {
        // Blocks until a response of the given type arrives, then returns only its "result" entry,
        // the list of drawn maps of tid and focus.
        return client.awaitMap(output).get("result");
    }

    /** The day's free call (tid 1), one refused without the call token, then one paid with the token a GM gives. */
    private void freeThenTokenCall(Class<?> input, Object call, Class<?> output, int token) throws Exception {
        // The first send uses the day's free call, so no token is needed yet; the second is
        // refused because the player holds none.
        client.send(input, call);
        assertEquals(List.of(Map.of("tid", 1, "focus", false)), result(output));
        assertEquals("[道具不足]", refused(input, call));
        // Gives exactly one token of item type 3, so only one paid call can follow.
        client.gm("背包-获得指定物品", "3", String.valueOf(token), "1");
        client.send(input, call);
        // The paid call's result is only awaited, not checked, so that the wallet read below comes
        // after the call was handled.
        result(output);
        // This one wallet check serves both baoQingFang and fairyUp after their free and paid
        // calls.
        assertEquals(200, client.master().wallet.m0);
    }

    @Test
    void baoQingFang() throws Exception {
        Map<String, Object> mine = cycle(client, "baoQingFang");
        // A freeTimes of 1 is the single free call freeThenTokenCall spends first.
        assertEquals(List.of(1, 1), List.of(mine.get("activityId"), mine.get("freeTimes")));
        BaoQingFangCallReq.Req call = new BaoQingFangCallReq.Req();
        call.tid = 1;
        freeThenTokenCall(BaoQingFangCallReq.class, call, BaoQingFangCallResp.class, 150007);
        // The paid call spent the one token 150007 the GM gave, leaving a count of 0.
        assertEquals(0, client.master().props.count(150007));
        // two calls reach the reward of 2 calls
        BaoQingFangGetRewardReq.Req reward = new BaoQingFangGetRewardReq.Req();
        reward.tid = 1;
        // With the free and the paid call made, the call count meets the 2 calls that reward tid 1
        // needs.
        client.send(BaoQingFangGetRewardReq.class, reward);
        assertEquals(List.of(item(0, 1, 20)), client.rewardItems());
    }

    @Test
    void fairyUp() throws Exception {
        Map<String, Object> mine = cycle(client, "fairyUp");
        // A fairyId of 1501 is the wished fairy the player holds before any choice.
        assertEquals(List.of(1, 1, 1501), List.of(mine.get("activityId"), mine.get("freeTimes"), mine.get("fairyId")));
        FairyUpChooseReq.Req choose = new FairyUpChooseReq.Req();
        // Tid 1599 is not among the wishable fairies, so the choice is refused and 1501 stays.
        choose.tid = 1599;
        assertEquals("[祈愿仙器不存在]", refused(FairyUpChooseReq.class, choose));
        FairyUpCallReq.Req call = new FairyUpCallReq.Req();
        call.tid = 1;
        freeThenTokenCall(FairyUpCallReq.class, call, FairyUpCallResp.class, 150008);
        FairyUpGetRewardReq.Req reward = new FairyUpGetRewardReq.Req();
        reward.tid = 1;
        client.send(FairyUpGetRewardReq.class, reward);
        assertEquals(List.of(item(0, 1, 20)), client.rewardItems());
    }

    @Test
    void turkey() throws Exception {
        assertEquals(1, cycle(client, "turkey").get("activityId"));
        TurkeyCallReq.Req call = new TurkeyCallReq.Req();
        call.tid = 1;
        // Without any 150009 the call is refused before the day's two calls are touched.
        assertEquals("[所需道具数量不足]", refused(TurkeyCallReq.class, call));
        // two calls a day, one feed each
        client.gm("背包-获得指定物品", "3", "150009", "3");
        for (int i = 0; i < 2; i++) {
            client.send(TurkeyCallReq.class, call);
            assertEquals(List.of(item(0, 0, 100)), items(client.awaitMap(TurkeyCallResp.class).get("reward")));
        }
        // The third call is refused for want of calls, not feeds, since one 150009 is still held.
        assertEquals("[无剩余次数]", refused(TurkeyCallReq.class, call));
        // m0 is checked at 200 after the two calls that each gave item(0, 0, 100).
        assertEquals(200, client.master().wallet.m0);
        assertEquals(1, client.master().props.count(150009));
    }

    @Test
    void prayingPool() throws Exception {
        assertEquals(1, cycle(client, "prayingPool").get("activityId"));
        PrayingPoolCallExeReq.Req call = new PrayingPoolCallExeReq.Req();
        call.callType = 1;
        // A call before any hero is picked is refused.
        assertEquals("[未选择祈愿英雄]", refused(PrayingPoolCallExeReq.class, call));
        PrayingPoolPickHeroReq.Req pick = new PrayingPoolPickHeroReq.Req();
        pick.pickHeroTid = 101901;
        client.send(PrayingPoolPickHeroReq.class, pick);
        // the free call draws from the star group; the second, paid, reaches the camp's guarantee of 2
        client.send(PrayingPoolCallExeReq.class, call);
        assertEquals(List.of(Map.of("tid", 102001, "focus", false)), result(PrayingPoolCallExeResp.class));
        // After the free call, a second call without a 150010 is refused.
        assertEquals("[所需道具数量不足]", refused(PrayingPoolCallExeReq.class, call));
        client.gm("背包-获得指定物品", "3", "150010", "1");
        client.send(PrayingPoolCallExeReq.class, call);
        assertEquals(List.of(Map.of("tid", 101901, "focus", true)), result(PrayingPoolCallExeResp.class));
        // The check counts the heroes of tid 101901 the player holds after the focused draw.
        assertEquals(2, client.master().heros.getItemByTid(101901).size());
        PrayingPoolGetRwdReq.Req reward = new PrayingPoolGetRwdReq.Req();
        reward.tid = 1;
        client.send(PrayingPoolGetRwdReq.class, reward);
        assertEquals(List.of(item(0, 1, 30)), client.rewardItems());
    }

    @Test
    @SuppressWarnings("unchecked")
    void turnable() throws Exception {
        TurnableMallDataReq.Req show = new TurnableMallDataReq.Req();
        client.send(TurnableMallDataReq.class, show);
        // The wheel's data holds the activity id and turnableMap, keyed by slot as the string "1".
        Map<String, Object> wheel = (Map<String, Object>) client.awaitMap(TurnableMallDataResp.class).get("data");
        assertEquals(1, wheel.get("activityId"));
        assertEquals(List.of(item(0, 0, 100)), items(((Map<?, ?>) ((Map<?, ?>) wheel.get("turnableMap")).get("1")).get("reward")));
        TurnableDrawItemReq.Req draw = new TurnableDrawItemReq.Req();
        draw.type = 1;
        // Sent before the GM adds any currency: instead of a draw, the server answers with a
        // TipResItemResp naming item(0, 1, 10).
        client.send(TurnableDrawItemReq.class, draw);
        assertEquals(item(0, 1, 10), client.awaitMap(TipResItemResp.class).get("item"));
        // Adds exactly the 10 of wallet type 1 that the tip named, enough for one draw.
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        client.send(TurnableDrawItemReq.class, draw);
        Map<String, Object> drawn = client.awaitMap(TurnableDrawItemResp.class);
        // The draw stops at position 1 and pays that slot's item(0, 0, 100).
        assertEquals(List.of(List.of(item(0, 0, 100)), 1), List.of(items(drawn.get("reward")), drawn.get("lastPos")));
        // one draw reaches the box of round 1, and the round ends with it
        TurnableGetRewardReq.Req box = new TurnableGetRewardReq.Req();
        box.tid = 1;
        client.send(TurnableGetRewardReq.class, box);
        assertEquals(List.of(item(0, 1, 5)), client.rewardItems());
        // Syncs before reading master so turn 2 and times 0 reflect the server after the round
        // ended.
        client.sync();
        assertEquals(List.of(2, 0), List.of(client.master().activity.cycle.turnable.turn, client.master().activity.cycle.turnable.times));
    }

    @Test
    void universeBox() throws Exception {
        assertEquals(1, cycle(client, "universeBox").get("activityId"));
        // Two 150011 are given before any card is turned.
        client.gm("背包-获得指定物品", "3", "150011", "2");
        UniverseBoxChooseCardReq.Req card = new UniverseBoxChooseCardReq.Req();
        card.position = 1;
        // Turning a card before the grand prize is chosen is refused.
        assertEquals("[请先选择终极大奖]", refused(UniverseBoxChooseCardReq.class, card));
        UniverseBoxChoosePrizeReq.Req prize = new UniverseBoxChoosePrizeReq.Req();
        prize.tid = 1;
        client.send(UniverseBoxChoosePrizeReq.class, prize);
        client.awaitMsg(UniverseBoxDataResp.class);
        // the first card turns up the common reward; the grand prize joins from the second
        client.send(UniverseBoxChooseCardReq.class, card);
        // On the first card the data has type 1; on the second, at position 2, type 2, the grand
        // prize joining as the existing comment states.
        assertEquals(Map.of("tid", 1, "type", 1, "position", 1), client.awaitMap(UniverseBoxChooseCardResp.class).get("data"));
        card.position = 2;
        client.send(UniverseBoxChooseCardReq.class, card);
        assertEquals(Map.of("tid", 1, "type", 2, "position", 2), client.awaitMap(UniverseBoxChooseCardResp.class).get("data"));
        // Moving to the next turn raises turn to 2, checked below.
        client.send(UniverseBoxGoNextTurnReq.class, null);
        client.awaitMsg(UniverseBoxDataResp.class);
        // the grand prize may be chosen once in the whole activity
        assertEquals("[不能选择该终极大奖]", refused(UniverseBoxChoosePrizeReq.class, prize));
        assertEquals(List.of(2, 100L, 50L), List.of(client.master().activity.cycle.universeBox.turn,
                client.master().wallet.m0, client.master().wallet.m1));
        // The purchase is checked through item 1 of universeBoxMall, whose purchaseNum becomes 1.
        client.pay(509, 6);
        assertEquals(1, client.master().activity.cycle.universeBoxMall.getItem(1).purchaseNum);
    }

    @Test
    void christmasTree() throws Exception {
        assertEquals(1, cycle(client, "cristmasTree").get("activityId"));
        // Three 150012 are given: level 1 costs one and level 2 two more, so 0 remain at the count
        // check.
        client.gm("背包-获得指定物品", "3", "150012", "3");
        CristmasTreeLevelUpReq.Req up = new CristmasTreeLevelUpReq.Req();
        up.level = 1;
        client.send(CristmasTreeLevelUpReq.class, up);
        // Awaiting the data before asking for level 2 keeps the two level-ups in order.
        client.awaitMsg(CristmasTreeDataResp.class);
        // level 2 costs 3 in all: 2 more
        up.level = 2;
        client.send(CristmasTreeLevelUpReq.class, up);
        Map<?, ?> box = (Map<?, ?>) ((List<?>) ((Map<?, ?>) client.awaitMap(CristmasTreeDataResp.class).get("data")).get("boxes")).get(0);
        assertEquals(List.of(0, 2), List.of(box.get("tid"), box.get("level")));
        assertEquals(0, client.master().props.count(150012));
        CristmasTreeGetRewardReq.Req claim = new CristmasTreeGetRewardReq.Req();
        // The claim is refused while the box is still short of its ripening time.
        assertEquals("[未达到奖励领取条件]", refused(CristmasTreeGetRewardReq.class, claim));
        // the box ripens 1 hour after it was planted
        client.master().activity.cycle.cristmasTree.boxes.get(0).startTime -= 3600_000;
        client.send(CristmasTreeGetRewardReq.class, claim);
        assertEquals(List.of(item(0, 0, 300)), client.rewardItems());
    }

    @Test
    void redPackets() throws Exception {
        assertEquals(1, cycle(client, "redPackets").get("activityId"));
        RedPacketsRewardReq.Req req = new RedPacketsRewardReq.Req();
        req.num = -1;
        // A num of -1 is refused before any reward or participation is recorded.
        assertEquals("[数量有误]", refused(RedPacketsRewardReq.class, req));
        req.num = 5;
        client.send(RedPacketsRewardReq.class, req);
        assertEquals(List.of(item(0, 0, 50)), client.rewardItems());
        // The second claim in the same round is refused after the first paid item(0, 0, 50).
        assertEquals("[您已经参与过此轮活动]", refused(RedPacketsRewardReq.class, req));
    }

    @Test
    void doubleElevenBlindBox() throws Exception {
        assertEquals(1, cycle(client, "doubleEleven").get("activityId"));
        // Two boxes of tid 560001, item type 3, are given before they are used.
        client.gm("背包-获得指定物品", "3", "560001", "2");
        ItemUseReq.Req use = new ItemUseReq.Req();
        use.type = 3;
        use.tid = 560001;
        use.num = 2;
        // One ItemUseReq with num 2 opens both boxes; times counts 2 afterwards.
        client.send(ItemUseReq.class, use);
        // the first box opened gives the guaranteed prize of 作弊规则, the second the box's own
        assertEquals(List.of(item(0, 1, 88), item(0, 0, 100)), client.rewardItems());
        assertEquals(2, client.master().activity.cycle.doubleEleven.times);
    }

    @Test
    @SuppressWarnings("unchecked")
    void displaceFairy() throws Exception {
        // The displace data's activities map has the key "1", the activityId sent below.
        assertTrue(((Map<?, ?>) cycle(client, "displace").get("activities")).containsKey("1"));
        // GM item type 7 gives fairy 1501; its _idHex is the id the displace acts on.
        client.gm("背包-获得指定物品", "7", "1501", "1");
        String fairy = client.master().fairy.getItemByTid(1501).get(0)._idHex;
        DisplaceExeReq.Req exe = new DisplaceExeReq.Req();
        exe.activityId = 1;
        exe.idHex = fairy;
        // Refused while the wallet lacks the displace cost.
        assertEquals("[所需消耗的元宝数量不足]", refused(DisplaceExeReq.class, exe));
        // Adds 10 of wallet type 1, which this test shows is enough for one displace.
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        client.send(DisplaceExeReq.class, exe);
        // the pool offers the other fairy of the camp
        Map<String, Object> rolled = (Map<String, Object>) client.awaitMap(DisplaceSingleDataResp.class).get("data");
        // The rolled fairy keeps the same id; only its tid changes, from 1501 to 1502.
        assertEquals(List.of(fairy, 1502), List.of(rolled.get("id"), rolled.get("tid")));
        DisplaceSaveReq.Req save = new DisplaceSaveReq.Req();
        save.activityId = 1;
        save.isSave = true;
        // The save answers with the notice "[置换成功]", read through refused even though it is a
        // success.
        assertEquals("[置换成功]", refused(DisplaceSaveReq.class, save));
        // After saving, the player holds no 1501 and one 1502.
        assertEquals(List.of(0, 1), List.of(client.master().fairy.count(1501), client.master().fairy.count(1502)));
    }

    /** While a rolled fairy waits to be saved or cancelled, another displace is refused and costs nothing. */
    @Test
    void displacePending() throws Exception {
        client.gm("背包-获得指定物品", "7", "1501", "1");
        DisplaceExeReq.Req exe = new DisplaceExeReq.Req();
        exe.activityId = 1;
        exe.idHex = client.master().fairy.getItemByTid(1501).get(0)._idHex;
        // Adds 20, twice the 10 one displace costs in displaceFairy, so a second displace would be
        // affordable.
        client.gm("钱包-改变钱包数量", "1", "1", "20");
        client.send(DisplaceExeReq.class, exe);
        client.awaitMsg(DisplaceSingleDataResp.class);
        // The second displace is refused while the first rolled fairy is neither saved nor
        // cancelled.
        assertEquals("[置换失败]", client.ask(DisplaceExeReq.class, exe));
        // An m1 of 10 left from the 20 shows only the first displace was charged.
        assertEquals(10L, client.master().wallet.m1);
    }
}
