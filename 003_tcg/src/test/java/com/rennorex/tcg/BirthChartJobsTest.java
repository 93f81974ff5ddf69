/*
 * Checks the birth-chart requests against one shared started server, each test with a player of
 * its own. Charts and currencies come from GM commands, and the results are read back either from
 * response maps or from the client's copy of the player, `master()`. Each rule is tested by first
 * sending a request that must fail and checking its notice, then granting what is missing and
 * sending it again. `client.sync()` comes before every check of bag counts or wallet values that
 * the server changed without a direct reply.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartAttrResetReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartAttrResetResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartGradeUpReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartGradeUpResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartLevelUpReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartLevelUpResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartOffReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartOffResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartOnReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartOnResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRandomAttrReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRandomAttrResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRandomAttrSaveReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRandomAttrSaveResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRecycleReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRecycleResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartReplaceReq;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartReplaceResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BuyBirthChartReq;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The birth-chart jobs on the started server, with 命格.xlsx of excel/debug/: put on and take off,
 * level up, grade up, wash and save the random attributes, reset them, replace, recycle and buy,
 * and the GM's custom birth chart.
 */
class BirthChartJobsTest {

    /**
     * Static, so one server instance serves every test of the class, and players from earlier
     * tests stay on it.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * 命格基础: two attribute charts of quality 1 (each replaceable by the other, level 2 at 100
     * exp), a skill chart of quality 2, the small exp chart (10 exp).
     */
    static final int DRAGON = 10001, TIGER = 10002, BIRD = 20001, SMALL_EXP = 30001;

    /**
     * Shared across tests so that each new player enters under a name not used before on the
     * shared server.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        // Pre-increment, so the first test's player is "chart1", the next "chart2", and so on.
        client.enter("chart" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** A GM gives one chart of this type; the newest one in the bag. */
    private BirthChartPO chart(int tid) throws Exception {
        client.gm("背包-获得指定物品", "6", String.valueOf(tid), "1");
        List<BirthChartPO> list = client.master().birthChart.getList();
        // Relies on the GM's new chart being appended last. The list cannot be empty here because
        // one chart was just given.
        return list.get(list.size() - 1);
    }

    private BirthChartOnReq.Req on(String idHex, int pos) {
        BirthChartOnReq.Req req = new BirthChartOnReq.Req();
        // Every put-on request targets the gift hero, so all charts of a test go onto that one
        // hero.
        req.heroIdHex = client.giftHero();
        req.birthChartIdHex = idHex;
        req.pos = (byte) pos;
        return req;
    }

    @Test
    void putOnAndTakeOff() throws Exception {
        String dragon = chart(DRAGON)._idHex, tiger = chart(TIGER)._idHex, bird = chart(BIRD)._idHex;
        assertEquals(DRAGON, ((Map<?, ?>) client.requestMap(BirthChartOnReq.class, on(dragon, 1), BirthChartOnResp.class).get("birthChart")).get("tid"));
        client.requestMap(BirthChartOnReq.class, on(tiger, 2), BirthChartOnResp.class);
        client.requestMap(BirthChartOnReq.class, on(bird, 3), BirthChartOnResp.class);
        // A second tiger chart at an already used position is refused for its kind, and a bird
        // chart at position 1 for its type. The map count below shows neither refusal changed the
        // hero.
        client.assertNotice(BirthChartOnReq.class, on(chart(TIGER)._idHex, 1), "[同种兽魂只能穿一个]");
        client.assertNotice(BirthChartOnReq.class, on(chart(BIRD)._idHex, 1), "[穿戴的命格类型有误]");
        assertEquals(3, client.master().heros.list.get(0).birthChart.map.size());

        BirthChartOffReq.Req off = new BirthChartOffReq.Req();
        off.heroIdHex = client.giftHero();
        off.pos = 2;
        // The reply echoes the freed position.
        assertEquals(2, client.requestMap(BirthChartOffReq.class, off, BirthChartOffResp.class).get("pos"));
        // The taken-off tiger is found again in the bag under its own id.
        assertEquals(TIGER, client.master().birthChart.getItem(tiger).tid);
        // Resending the same take-off now finds position 2 empty.
        client.assertNotice(BirthChartOffReq.class, off, "[兽魂不存在]");
    }

    @Test
    void levelAndGradeUp() throws Exception {
        BirthChartPO dragon = chart(DRAGON), food = chart(DRAGON);
        client.gm("背包-获得指定物品", "6", String.valueOf(SMALL_EXP), "10");
        BirthChartLevelUpReq.Req up = new BirthChartLevelUpReq.Req();
        up.birthChartIdHex = dragon._idHex;
        // With neither consume nor consumeIds set, the request is refused.
        client.assertNotice(BirthChartLevelUpReq.class, up, "[至少吞噬一个兽魂]");
        // ten small exp charts give the 100 exp of level 2, the top level of grade 0
        up.consume = new MixRes("6:" + SMALL_EXP + ":10");
        Map<?, ?> leveled = client.requestMap(BirthChartLevelUpReq.class, up, BirthChartLevelUpResp.class);
        assertEquals(List.of(2, 100), List.of(leveled.get("level"), leveled.get("exp")));
        // Syncs so that the bag count reflects the ten consumed exp charts.
        client.sync();
        assertEquals(0, client.master().birthChart.count(SMALL_EXP));
        // Same request again: level 2 is the cap at grade 0.
        client.assertNotice(BirthChartLevelUpReq.class, up, "[兽魂已升到最高等级]");

        // grade 1 eats another chart of its kind and 100 gold; its base exp comes back as exp charts
        BirthChartGradeUpReq.Req grade = new BirthChartGradeUpReq.Req();
        grade.birthChartIdHex = dragon._idHex;
        grade.costTids = List.of(food._idHex);
        // Sent before any gold is granted, so the gold check fails first.
        client.assertNotice(BirthChartGradeUpReq.class, grade, "[所需消耗的金币数量不足]");
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        Map<?, ?> graded = client.requestMap(BirthChartGradeUpReq.class, grade, BirthChartGradeUpResp.class);
        assertEquals(1, ((Map<?, ?>) graded.get("birthChart")).get("grade"));
        client.sync();
        // The food chart is gone, leaving only the graded chart in the list.
        assertEquals(1, client.master().birthChart.getList().size());
        // level 3 opens at grade 1: 200 more exp, from a chart eaten whole (its 100 base exp) and ten small ones
        BirthChartPO more = chart(TIGER);
        client.gm("背包-获得指定物品", "6", String.valueOf(SMALL_EXP), "10");
        // `up.consume` still names ten small charts and is sent together with the eaten tiger. The
        // total is 100 + 10 × 10 = 200 exp on top of 100, giving 300 and level 3.
        up.consumeIds = List.of(more._idHex);
        leveled = client.requestMap(BirthChartLevelUpReq.class, up, BirthChartLevelUpResp.class);
        assertEquals(List.of(3, 300), List.of(leveled.get("level"), leveled.get("exp")));
    }

    @Test
    void washSaveAndReset() throws Exception {
        BirthChartPO dragon = chart(DRAGON);
        // two attributes of group 1 to begin with
        assertEquals(2, dragon.randomAttrs.size());
        // An attribute's group is its value divided by 100; for example 101 / 100 = 1.
        assertTrue(dragon.randomAttrs.values().stream().allMatch(a -> a / 100 == 1), dragon.randomAttrs.toString());
        BirthChartRandomAttrReq.Req wash = new BirthChartRandomAttrReq.Req();
        wash.birthChartIdHex = dragon._idHex;
        // Sent without awaiting a reply: the refusal shows up among the client's skipped messages,
        // read after the sync.
        client.send(BirthChartRandomAttrReq.class, wash);
        client.sync();
        assertTrue(client.skipped.contains("10000.15"), "tip of the missing gold: " + client.skipped);
        // a wash (100 gold) moves each attribute one group up, kept aside until saved
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        Map<?, ?> washed = client.requestMap(BirthChartRandomAttrReq.class, wash, BirthChartRandomAttrResp.class);
        Map<?, ?> temp = (Map<?, ?>) washed.get("randomAttrsTemp");
        // randomNum counts the washes done; the new values stay in randomAttrsTemp until saved.
        assertEquals(1, washed.get("randomNum"));
        assertTrue(temp.values().stream().allMatch(a -> (Integer) a / 100 == 2), temp.toString());
        BirthChartRandomAttrSaveReq.Req save = new BirthChartRandomAttrSaveReq.Req();
        save.birthChartIdHex = dragon._idHex;
        // Saving makes the pending values the chart's attributes.
        assertEquals(temp, client.requestMap(BirthChartRandomAttrSaveReq.class, save, BirthChartRandomAttrSaveResp.class).get("randomAttrs"));
        // The pending values were used up by the save, so a second save is refused.
        client.assertNotice(BirthChartRandomAttrSaveReq.class, save, "[不存在缓存属性]");

        // the reset (10 diamonds) gives the wash's 100 gold back and draws group 1 again
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        BirthChartAttrResetReq.Req reset = new BirthChartAttrResetReq.Req();
        reset.birthChartIdHex = dragon._idHex;
        Map<?, ?> again = (Map<?, ?>) client.requestMap(BirthChartAttrResetReq.class, reset, BirthChartAttrResetResp.class).get("birthChart");
        // The reset sets the wash count back to 0.
        assertEquals(0, again.get("randomNum"));
        assertTrue(((Map<?, ?>) again.get("randomAttrs")).values().stream().allMatch(a -> (Integer) a / 100 == 1), again.toString());
        client.sync();
        // Gold went 100 → 0 for the wash, then back to 100 from the reset's refund.
        assertEquals(100, client.master().wallet.m0);
        // With no washes left to undo, a second reset is refused.
        client.assertNotice(BirthChartAttrResetReq.class, reset, "[兽魂未洗练过]");
    }

    @Test
    void replaceRecycleAndBuy() throws Exception {
        BirthChartPO dragon = chart(DRAGON);
        BirthChartReplaceReq.Req replace = new BirthChartReplaceReq.Req();
        replace.birthChartIdHex = dragon._idHex;
        replace.tid = BIRD;
        // The bird is not a replacement for the dragon, so only the tiger is accepted below.
        client.assertNotice(BirthChartReplaceReq.class, replace, "[无法置换成该兽魂]");
        replace.tid = TIGER;
        assertEquals(TIGER, client.requestMap(BirthChartReplaceReq.class, replace, BirthChartReplaceResp.class).get("tid"));
        // The chart keeps its id in the bag; only its type changes.
        assertEquals(TIGER, client.master().birthChart.getItem(dragon._idHex).tid);

        // only a chart with an attribute gone invalid is recycled: the GM's custom one with 901
        BirthChartRecycleReq.Req recycle = new BirthChartRecycleReq.Req();
        recycle.birthChartIdHex = dragon._idHex;
        // The plain dragon has only valid attributes and is refused.
        client.assertNotice(BirthChartRecycleReq.class, recycle, "[兽魂不可回收]");
        // Arguments: type, 50 exp, the attributes "901#101", and 0.
        client.gm("自定义道具-自定义兽魂", String.valueOf(DRAGON), "50", "901#101", "0");
        assertEquals("[已添加兽魂!]", client.lastNotice());
        // Index 1, since the replaced dragon still sits at index 0.
        BirthChartPO custom = client.master().birthChart.getList().get(1);
        // The attributes map their positions 1 and 2 to the values given in the GM string.
        assertEquals(List.of(50, Map.of(1, 901, 2, 101)), List.of(custom.exp, custom.randomAttrs));
        recycle.birthChartIdHex = custom._idHex;
        // Sent rather than requested, because the reward items arrive before the recycle reply and
        // are read first.
        client.send(BirthChartRecycleReq.class, recycle);
        // its 100 gold and its 50 exp as five small exp charts
        List<?> back = client.rewardItems();
        // 50 exp at 10 exp per small chart gives 5 charts, alongside 100 gold.
        assertTrue(back.containsAll(List.of(Map.of("type", 0, "tid", 0, "num", 100), Map.of("type", 6, "tid", SMALL_EXP, "num", 5))), back.toString());
        assertEquals(custom._idHex, client.awaitMap(BirthChartRecycleResp.class).get("birthChartIdHex"));
        assertEquals(5, client.master().birthChart.count(SMALL_EXP));

        BuyBirthChartReq.Req buy = new BuyBirthChartReq.Req();
        buy.tid = 1;
        // No diamonds yet, so the purchase with tid 1 is refused.
        client.assertNotice(BuyBirthChartReq.class, buy, "[所需消耗的元宝数量不足]");
        client.gm("钱包-改变钱包数量", "1", "1", "50");
        // The bought chart arrives as a reward item, read before syncing.
        client.send(BuyBirthChartReq.class, buy);
        back = client.rewardItems();
        assertEquals(List.of(Map.of("type", 6, "tid", DRAGON, "num", 1)), back);
        client.sync();
        assertEquals(1, client.master().birthChart.count(DRAGON));
        // The 50 granted diamonds are spent entirely on the purchase.
        assertEquals(0, client.master().wallet.m1);
    }
}
