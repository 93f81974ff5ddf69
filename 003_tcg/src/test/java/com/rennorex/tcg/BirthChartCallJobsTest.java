/*
 * Tests the birth-chart prayer cycle, the call-up activity's shop and claims, and the share bag,
 * each for a new player on one shared server. Prayer results first collect in the master's
 * tempItems; a claim moves the charts out and a sale turns the rest into m0, so the order pray,
 * claim, sell decides what each check sees. The share test chains level-up, add, unlock, delete
 * and cooldown clearing, granting exactly 30 of m1 so that the unlock and the clearing leave none.
 * Results are read from answers, reward lists, notices and the synced master.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthChartCallUpBuyReq;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthChartCallUpGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthchartCallUpDataResp;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthchartCallUpUpdateResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareAddReq;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareAddResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareCleanCDReq;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareCleanCDResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDataReq;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDataResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDelReq;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDelResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareUnlockReq;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareUnlockResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartLevelUpReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartLevelUpResp;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartBatchCallExeReq;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartBatchCallExeResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallExeReq;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallExeResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallGetRewardReq;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallLogReq;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallLogResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallSellReq;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallTempItemsResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The birth-chart prayer, the birth-chart call-up activity (open on every day from the zone's
 * first) and the birth-chart share on the started server, with 命格祈祷.xlsx, 兽魂祈祷UP.xlsx and
 * 兽魂共享.xlsx of excel/debug/.
 */
class BirthChartCallJobsTest {

    /**
     * Static, so every test shares the one started server.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Statue 1 prays reward 1 (the chart 10001) and moves to statue 2, which prays reward 2 (sundries
     * sold for 500 gold) and moves back; a prayer is free once a day, else a stone 100059 or 100000 gold.
     */
    static final int CHART = 10001, SKILL_CHART = 20001, STONE = 100059;

    /**
     * Class-wide counter that keeps the names pray1, pray2 and on unique.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("pray" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** A prayer: {tid, success} of the answer. */
    private List<?> pray() throws Exception {
        // Sends one prayer and waits for its answer before reading tid and success.
        client.send(BirthChartCallExeReq.class, null);
        Map<?, ?> resp = client.awaitMap(BirthChartCallExeResp.class);
        return List.of(resp.get("tid"), resp.get("success"));
    }

    @Test
    void prayClaimAndSell() throws Exception {
        // the day's free prayer at statue 1; then with no stone and no gold the next one fails
        assertEquals(List.of(1, true), pray());
        // With no stone and no m0 the prayer fails with tid 0, and the notice about too little
        // gold follows.
        assertEquals(List.of(0, false), pray());
        client.assertNotice("[所需消耗的金币数量不足]");
        // The granted stone pays statue 2's prayer and is used up.
        client.gm("背包-获得指定物品", "3", String.valueOf(STONE), "1");
        assertEquals(List.of(2, true), pray());
        client.sync();
        assertEquals(0, client.master().props.count(STONE));

        // 200000 gold pay for two more, one at each statue
        client.gm("钱包-改变钱包数量", "0", "1", "200000");
        client.send(BirthChartBatchCallExeReq.class, null);
        assertEquals(List.of(1, 2), client.awaitMap(BirthChartBatchCallExeResp.class).get("rewardList"));
        client.sync();
        // tempItems keeps all four results in order: 1 and 2 from the single prayers, 1 and 2 from
        // the batch, with m0 spent to 0.
        assertEquals(List.of(1, 2, 1, 2), client.master().res.birthChartCall.tempItems);
        assertEquals(0, client.master().wallet.m0);

        // the charts are claimed, the sundries sold
        client.send(BirthChartCallGetRewardReq.class, null);
        // Both reward 1 entries become 2 of CHART, and the two reward 2 entries remain in
        // tempItems.
        assertEquals(List.of(Map.of("type", 6, "tid", CHART, "num", 2)), client.rewardItems());
        assertEquals(List.of(2, 2), client.awaitMap(BirthChartCallTempItemsResp.class).get("tempItems"));
        client.send(BirthChartCallSellReq.class, null);
        // Two sundries × 500 = 1000 to m0.
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000)), client.rewardItems());
        client.sync();
        assertEquals(2, client.master().birthChart.count(CHART));
        assertEquals(List.of(), client.master().res.birthChartCall.tempItems);
        // After the sale tempItems is empty, so another sale is refused.
        client.assertNotice(BirthChartCallSellReq.class, null, "[没有道具可以出售]");
        client.send(BirthChartCallLogReq.class, null);
        // Only checks that the log answer arrives.
        client.awaitMap(BirthChartCallLogResp.class);
    }

    @Test
    void callUpActivity() throws Exception {
        // its shop: two stones a day for 10 diamonds each; its data answer shows activity 1 open
        client.gm("钱包-改变钱包数量", "1", "1", "30");
        BirthChartCallUpBuyReq.Req buy = new BirthChartCallUpBuyReq.Req();
        buy.tid = 1;
        buy.num = 3;
        // 3 is more than the day's 2 and is refused.
        client.assertNotice(BirthChartCallUpBuyReq.class, buy, "[已售罄]");
        buy.num = 2;
        client.send(BirthChartCallUpBuyReq.class, buy);
        assertEquals(List.of(Map.of("type", 3, "tid", STONE, "num", 2)), client.rewardItems());
        Map<?, ?> data = (Map<?, ?>) client.awaitMap(BirthchartCallUpDataResp.class).get("birthChartCallUp");
        assertEquals(1, data.get("activityId"));
        // purchaseNum of the first item records the 2 bought.
        assertEquals(2, ((Map<?, ?>) ((List<?>) data.get("items")).get(0)).get("purchaseNum"));
        // 30 - 2 × 10 = 10 left.
        assertEquals(10, client.master().wallet.m1);

        // each prayer counts, and each one not free gives 20000 gold back after the activity
        BirthChartCallUpGetRewardReq.Req claim = new BirthChartCallUpGetRewardReq.Req();
        claim.tid = 2;
        // Claim 2 is refused before the needed prayers.
        client.assertNotice(BirthChartCallUpGetRewardReq.class, claim, "[未达到指定的祈祷次数]");
        pray();
        // The update answer of the second prayer is read; with callNum at 2 the claim below
        // succeeds.
        client.send(BirthChartCallExeReq.class, null);
        Map<?, ?> update = client.awaitMap(BirthchartCallUpUpdateResp.class);
        assertEquals(List.of(2, 40000), List.of(update.get("callNum"), update.get("m0")));
        client.send(BirthChartCallUpGetRewardReq.class, claim);
        // Claim 2 gives one SKILL_CHART.
        assertEquals(List.of(Map.of("type", 6, "tid", SKILL_CHART, "num", 1)), client.rewardItems());
        client.sync();
        assertEquals(1, client.master().birthChart.count(SKILL_CHART));
        // A second claim is refused.
        client.assertNotice(BirthChartCallUpGetRewardReq.class, claim, "[奖励已领取]");
    }

    @Test
    void shareCharts() throws Exception {
        // Two CHART copies, plus ten 30001 to feed the level-up.
        client.gm("背包-获得指定物品", "6", String.valueOf(CHART), "2");
        client.gm("背包-获得指定物品", "6", "30001", "10");
        List<BirthChartPO> charts = client.master().birthChart.getList().stream().filter(c -> c.tid == CHART).toList();
        // The first copy is levelled and becomes the top; the second is the one shared.
        String top = charts.get(0)._idHex, shared = charts.get(1)._idHex;
        // levelling the first chart to 2 opens the share bag of its kind, with box 1
        BirthChartLevelUpReq.Req up = new BirthChartLevelUpReq.Req();
        up.birthChartIdHex = top;
        // The consume string names the same type, tid and count the GM granted just above.
        up.consume = new MixRes("6:30001:10");
        client.requestMap(BirthChartLevelUpReq.class, up, BirthChartLevelUpResp.class);

        BirthChartShareAddReq.Req add = new BirthChartShareAddReq.Req();
        add.bcId = shared;
        add.pos = 2;
        // Box 2 is still locked, so adding there is refused.
        client.assertNotice(BirthChartShareAddReq.class, add, "[未添加成功！]");
        add.pos = 1;
        // The bag id in the answer is the chart's tid.
        assertEquals(CHART, client.requestMap(BirthChartShareAddReq.class, add, BirthChartShareAddResp.class).get("bcBagId"));
        // The shared chart takes the top chart's level 2.
        assertEquals(2, client.master().birthChart.getItem(shared).shareLevel);
        client.send(BirthChartShareDataReq.class, null);
        Map<?, ?> bag = (Map<?, ?>) ((Map<?, ?>) client.awaitMap(BirthChartShareDataResp.class).get("bbcs")).get("birthChartBag");
        // The bag is keyed by the tid as a string; it holds share level 2 and the levelled chart
        // as top.
        assertEquals(List.of(2, top), List.of(((Map<?, ?>) bag.get(String.valueOf(CHART))).get("shareLvl"), ((Map<?, ?>) bag.get(String.valueOf(CHART))).get("curTopIdHex")));

        // box 2 opens for 20 diamonds; a box given up cools an hour, or 10 diamonds
        client.gm("钱包-改变钱包数量", "1", "1", "30");
        BirthChartShareUnlockReq.Req unlock = new BirthChartShareUnlockReq.Req();
        unlock.bagId = CHART;
        unlock.pos = 2;
        assertEquals(2, client.requestMap(BirthChartShareUnlockReq.class, unlock, BirthChartShareUnlockResp.class).get("bcPos"));
        // A second unlock of box 2 is refused.
        client.assertNotice(BirthChartShareUnlockReq.class, unlock, "[位置已解锁！]");
        BirthChartShareDelReq.Req del = new BirthChartShareDelReq.Req();
        del.bagId = CHART;
        del.bcPos = 1;
        // Emptying box 1 answers with the shared chart's id and drops its shareLevel to 0.
        assertEquals(shared, client.requestMap(BirthChartShareDelReq.class, del, BirthChartShareDelResp.class).get("hexId"));
        assertEquals(0, client.master().birthChart.getItem(shared).shareLevel);
        // Re-adding is refused while box 1 cools down.
        client.assertNotice(BirthChartShareAddReq.class, add, "[未添加成功！]");
        BirthChartShareCleanCDReq.Req clean = new BirthChartShareCleanCDReq.Req();
        clean.bagId = CHART;
        clean.pos = 1;
        // Clearing the cooldown lets the same add through.
        client.requestMap(BirthChartShareCleanCDReq.class, clean, BirthChartShareCleanCDResp.class);
        client.requestMap(BirthChartShareAddReq.class, add, BirthChartShareAddResp.class);
        // 30 - 20 - 10 = 0 left.
        assertEquals(0, client.master().wallet.m1);
    }
}
