package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.common.msg.TipResItemResp;
import com.rennorex.tcg.game.res.star.msg.StarChartLightReq;
import com.rennorex.tcg.game.res.star.msg.StarChartLightResp;
import com.rennorex.tcg.game.res.treasurehunt.msg.DrawTreasureItemReq;
import com.rennorex.tcg.game.res.treasurehunt.msg.DrawTreasureItemResp;
import com.rennorex.tcg.game.res.treasurehunt.msg.GetLuckyBoxReq;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureMallReq;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureMallResp;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeDataResp;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeFertilizeReq;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeGetRewardReq;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeWaterReq;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The treasure hunt (寻宝.xlsx: shop 1 with seven places, a draw of 1 for 20 diamonds and of 10 for
 * 200, lucky boxes at 10 and 100), the bodhi tree (菩提树.xlsx; its fruit ripens in an hour,
 * 全局变量 26000, and a watering takes an hour off) and the star chart (星宿图.xlsx: each light costs
 * gold and one 迷雾之尘; the third needs the other jobs at two) on the started server.
 */
class TreasureTreeStarJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static final int STONE = 100001, DUST = 200018;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("hunt" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private Map<?, ?> treasureMall(int type) throws Exception {
        client.send(TreasureMallReq.class, Map.of("mallId", 1, "type", type));
        return client.awaitMap(TreasureMallResp.class);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> draw(int type) throws Exception {
        client.send(DrawTreasureItemReq.class, Map.of("type", type));
        return (List<Map<String, Object>>) ((Map<?, ?>) client.awaitMap(DrawTreasureItemResp.class).get("reward")).get("items");
    }

    @Test
    void treasureShopDrawAndLuckyBoxes() throws Exception {
        Map<?, ?> shop = (Map<?, ?>) treasureMall(0).get("data");
        assertEquals(7, ((Map<?, ?>) shop.get("rewardMap")).size());
        assertEquals(true, treasureMall(1).get("isRefresh"));
        client.send(TreasureMallReq.class, Map.of("mallId", 1, "type", 1));
        assertEquals("[免费次数不足]", client.refused());

        client.gm("钱包-改变钱包数量", "1", "1", "240");
        treasureMall(2);
        // one draw: 10 hunt points and one prize of the shop; ten draws: 100 points and ten prizes
        List<Map<String, Object>> one = draw(1);
        assertEquals(List.of(Map.of("type", 0, "tid", 13, "num", 10)), one.subList(0, 1));
        assertEquals(2, one.size());
        List<Map<String, Object>> ten = draw(2);
        assertEquals(11, ten.size());
        client.sync();
        // the 240 diamonds are spent; only the diamonds among the prizes are left
        long prizeDiamonds = Stream.concat(one.stream(), ten.stream())
                .filter(r -> r.get("type").equals(0) && r.get("tid").equals(1)).mapToLong(r -> ((Number) r.get("num")).longValue()).sum();
        assertEquals(List.of(prizeDiamonds, 110), List.of(client.master().wallet.m1, client.master().res.treasure.getMall(1).lucky));

        client.send(GetLuckyBoxReq.class, Map.of("boxId", 1));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000)), client.rewardItems());
        client.send(GetLuckyBoxReq.class, Map.of("boxId", 1));
        assertEquals("[无法领取奖励]", client.refused());
        // the last box takes the luck of a round (全局变量 10000: 100) and opens the boxes again
        client.send(GetLuckyBoxReq.class, Map.of("boxId", 2));
        assertEquals(List.of(Map.of("type", 3, "tid", STONE, "num", 5), Map.of("type", 0, "tid", 1, "num", 50)), client.rewardItems());
        client.sync();
        assertEquals(10, client.master().res.treasure.getMall(1).lucky);
        assertEquals(Map.of(), client.master().res.treasure.getMall(1).boxMap);
    }

    @Test
    void treasureDrawWithoutDiamonds() throws Exception {
        client.send(DrawTreasureItemReq.class, Map.of("type", 2));
        assertEquals(Map.of("type", 0, "tid", 1, "num", 200), client.awaitMap(TipResItemResp.class).get("item"));
        client.send(DrawTreasureItemReq.class, Map.of("type", 9));
        assertEquals("[寻宝类型不存在]", client.refused());
        client.send(TreasureMallReq.class, Map.of("mallId", 1, "type", 2));
        client.sync();
        assertEquals(0, client.master().res.treasure.getMall(1).lucky);
    }

    @Test
    void bodhiTreeWaterFertilizeHarvest() throws Exception {
        client.send(BodhiTreeGetRewardReq.class, Map.of("pos", 1));
        assertEquals("[果实尚未成熟]", client.refused());
        // the free watering of the day takes the hour off: the first fruit is ripe
        client.send(BodhiTreeWaterReq.class, Map.of("pos", 1));
        assertEquals("[浇水成功，结果时间缩短1小时]", client.refused());
        client.send(BodhiTreeGetRewardReq.class, Map.of("pos", 1));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        client.sync();

        // the free fertilizing: 20 exp, level 2, a second fruit
        client.send(BodhiTreeFertilizeReq.class, null);
        Map<?, ?> tree = (Map<?, ?>) client.awaitMap(BodhiTreeDataResp.class).get("bodhiTree");
        assertEquals(List.of(2, 20, 2), List.of(tree.get("level"), tree.get("exp"), ((Map<?, ?>) tree.get("fruits")).size()));
        // the paid ones want 100 diamonds
        client.send(BodhiTreeFertilizeReq.class, null);
        client.send(BodhiTreeWaterReq.class, Map.of("pos", 2));
        client.send(BodhiTreeWaterReq.class, Map.of("pos", 3));
        assertEquals("[果实位置未解锁]", client.refused());
        assertEquals(List.of(20, 0, 0), List.of(client.master().res.bodhiTree.exp, client.master().res.bodhiTree.payFertilize,
                client.master().res.bodhiTree.payWater));
    }

    @Test
    void starChartLights() throws Exception {
        client.gm("钱包-改变钱包数量", "0", "1", "200");
        client.gm("背包-获得指定物品", "3", String.valueOf(DUST), "2");
        client.send(StarChartLightReq.class, Map.of("job", 1));
        client.send(StarChartLightReq.class, Map.of("job", 1));
        client.awaitMap(StarChartLightResp.class);
        assertEquals(2, ((Map<?, ?>) client.awaitMap(StarChartLightResp.class).get("starChart")).get("lightTime"));
        // nothing left to pay with: the mage's chart stays at 0
        client.send(StarChartLightReq.class, Map.of("job", 2));
        assertEquals(Map.of("type", 0, "tid", 0, "num", 100), client.awaitMap(TipResItemResp.class).get("item"));

        client.gm("钱包-改变钱包数量", "0", "1", "500");
        client.gm("背包-获得指定物品", "3", String.valueOf(DUST), "2");
        client.send(StarChartLightReq.class, Map.of("job", 1));
        assertEquals("[继续升级需要其他星宿达到2级]", client.refused());
        client.send(StarChartLightReq.class, Map.of("job", 2));
        assertEquals(1, ((Map<?, ?>) client.awaitMap(StarChartLightResp.class).get("starChart")).get("lightTime"));
        client.send(StarChartLightReq.class, Map.of("job", 9));
        assertEquals("[星宿图不存在]", client.refused());
        assertEquals(List.of(400L, 1), List.of(client.master().wallet.m0, client.master().props.count(DUST)));
    }
}
