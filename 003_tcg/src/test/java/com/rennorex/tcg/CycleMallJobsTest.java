package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.pay;
import static com.rennorex.tcg.CycleJobs.rewards;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.cycle.custom.msg.CustomGoodDataResp;
import com.rennorex.tcg.game.activity.cycle.custom.msg.CustomRewardReq;
import com.rennorex.tcg.game.activity.cycle.dateexchange.msg.ExchangeCycleItemReq;
import com.rennorex.tcg.game.activity.cycle.dategrinding.msg.GrindingMallItemReq;
import com.rennorex.tcg.game.activity.cycle.datemall.msg.BuyCycleDateMallItemReq;
import com.rennorex.tcg.game.activity.cycle.mall.msg.BuyCycleMallItemReq;
import com.rennorex.tcg.game.activity.cycle.skinmall.msg.SkinMallReplayReq;
import com.rennorex.tcg.game.activity.cycle.skinmall.msg.SkinMallReplayResp;
import com.rennorex.tcg.game.activity.cycle.valuepack.msg.BuyValuePackReq;
import com.rennorex.tcg.game.activity.cycle.weeklimit.msg.BuyCycleWeekMallItemReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle shops on the started server: the cycle mall, the date mall, the date exchange and
 * grinding shops of 循环商城.xlsx, the week limit shop, the value pack, the limited skin shop and
 * the custom goods. Each opens on the zone today (day 1 for a hundred years, or dates from
 * 2024 to 2124), its data answer lists its goods, and a buy gives the goods of its rows; free goods
 * are bought by request, paid ones through a token payment. The server logs no error.
 */
class CycleMallJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cycm" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void send(Class<?> req, int tid, int num) {
        client.send(req, Map.of("tid", tid, "num", num));
    }

    /** The shop of one date kind (activity 1), with its goods. */
    private Map<?, ?> mall(String kind) throws Exception {
        return (Map<?, ?>) ((Map<?, ?>) cycle(client, kind).get("malls")).get("1");
    }

    /** Goods 1 is free, once; goods 2 costs 6 yuan and comes through pay item 406 alone. */
    @Test
    void cycleMall() throws Exception {
        assertEquals(2, ((List<?>) mall("cycleMall").get("items")).size());
        client.send(BuyCycleMallItemReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:100"), rewards(client));
        client.send(BuyCycleMallItemReq.class, Map.of("tid", 1));
        client.assertNotice("[商品已售罄]");
        client.send(BuyCycleMallItemReq.class, Map.of("tid", 2));
        client.assertNotice("[无法购买付费商品]");
        pay(client, 406, 6);
        assertEquals(List.of("0:1:60"), rewards(client));
        client.sync();
        assertEquals(60, client.master().wallet.m1);
    }

    /** Two of goods 1 at 10 diamonds each: 200 gold; the limit of two is then reached. */
    @Test
    void dateMall() throws Exception {
        assertEquals(1, ((List<?>) mall("cycleDateMall").get("items")).size());
        send(BuyCycleDateMallItemReq.class, 1, 0);
        client.assertNotice("[购买数量有误]");
        client.gm("钱包-改变钱包数量", "1", "1", "20");
        send(BuyCycleDateMallItemReq.class, 1, 2);
        assertEquals(List.of("0:0:200"), rewards(client));
        send(BuyCycleDateMallItemReq.class, 1, 1);
        client.assertNotice("[商品已售罄]");
        assertEquals(0, client.master().wallet.m1);
    }

    /** 100 gold buy 5 diamonds; without the gold the exchange is refused. */
    @Test
    void dateExchange() throws Exception {
        assertEquals(1, ((List<?>) mall("cycleExchangeMall").get("items")).size());
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        send(ExchangeCycleItemReq.class, 1, 1);
        assertEquals(List.of("0:1:5"), rewards(client));
        send(ExchangeCycleItemReq.class, 1, 1);
        client.sync();
        assertEquals(5, client.master().wallet.m1);
        assertEquals(0, client.master().wallet.m0);
        send(ExchangeCycleItemReq.class, 1, 2);
        client.assertNotice("[兑换数量不足]");
    }

    /** Each 进阶石 ground gives 300 gold and, by the drop of the row, one gold pack. */
    @Test
    void dateGrinding() throws Exception {
        assertEquals(1, mall("cycleGrindingMall").get("activityId"));
        client.gm("背包-获得指定物品", "3", "100001", "2");
        send(GrindingMallItemReq.class, 1, 2);
        assertEquals(List.of("0:0:600", "3:400001:2"), rewards(client));
        send(GrindingMallItemReq.class, 1, 1);
        client.assertNotice("[所需道具数量不足]");
        send(GrindingMallItemReq.class, 1, 0);
        client.assertNotice("[数量有误]");
        assertEquals(2, client.master().props.count(400001));
    }

    /** Goods 1 is free once a week; goods 2 wants master level 10. */
    @Test
    void weekLimit() throws Exception {
        assertEquals(2, ((List<?>) cycle(client, "weekLimit").get("items")).size());
        client.send(BuyCycleWeekMallItemReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:150"), rewards(client));
        client.send(BuyCycleWeekMallItemReq.class, Map.of("tid", 1));
        client.assertNotice("[已售罄]");
        client.send(BuyCycleWeekMallItemReq.class, Map.of("tid", 2));
        client.assertNotice("[10级以上才能购买]");
    }

    /** The tab sells its packs in order: the first for 10 diamonds, the second wants vip 1. */
    @Test
    void valuePack() throws Exception {
        assertEquals(1, cycle(client, "valuePack").get("activityId"));
        client.gm("钱包-改变钱包数量", "1", "1", "30");
        client.send(BuyValuePackReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:1000"), rewards(client));
        client.send(BuyValuePackReq.class, Map.of("tid", 1));
        client.assertNotice("[无法购买]");
        assertEquals(20, client.master().wallet.m1);
    }

    /** The skin shop plays its show fight and sells its goods once through pay item 407. */
    @Test
    void skinMall() throws Exception {
        assertEquals(1, cycle(client, "skinMall").get("activityId"));
        client.send(SkinMallReplayReq.class, Map.of("tid", 1));
        assertNotNull(client.awaitMap(SkinMallReplayResp.class).get("play"));
        client.send(SkinMallReplayReq.class, Map.of("tid", 9));
        client.assertNotice("[剧本不存在]");
        pay(client, 407, 30);
        assertEquals(List.of("0:1:88"), rewards(client));
        pay(client, 407, 30);
        client.assertNotice("[已售罄]");
    }

    /** A custom pick from the goods' pool is added to its base reward when it is paid (pay item 408). */
    @Test
    void customGoods() throws Exception {
        assertEquals(1, cycle(client, "customGood").get("activityId"));
        pay(client, 408, 30);
        client.assertNotice("[自选奖励选择有误]");
        client.send(CustomRewardReq.class, Map.of("tid", 1, "customTids", List.of(3)));
        client.assertNotice("[商品不存在]");
        client.send(CustomRewardReq.class, Map.of("tid", 1, "customTids", List.of(1)));
        Map<?, ?> data = client.awaitMap(CustomGoodDataResp.class);
        assertTrue(data.toString().contains("customTids=[1]"), data.toString());
        pay(client, 408, 30);
        assertEquals(List.of("0:0:100", "0:1:30"), rewards(client));
    }
}
