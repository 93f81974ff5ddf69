/*
 * Covers hero bag expansion, prop selling, choice packs, one item config flag and the web item
 * routes, each against a fresh player on one shared server. Requests go through the test client
 * and are checked by the answer, the reward list or a notice, then sync and a read of the master's
 * props and wallet. The web test calls each route twice, first without and then with the stub
 * secret, and only the second call is expected to change the bag.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.BagCapacityAddReq;
import com.rennorex.tcg.game.bag.msg.BagCapacityResp;
import com.rennorex.tcg.game.bag.msg.prop.PropSellReq;
import com.rennorex.tcg.game.bag.msg.use.UsePackChooseReq;
import com.rennorex.tcg.game.config.item.ItemBaseRow;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The jobs of the bag on the started server, with the workbooks of excel/debug/: the hero bag is
 * expanded for diamonds, props are sold, and a choice pack gives the items chosen. Each job ends in
 * the handler's answer, and the server logs no error.
 */
class BagJobsTest {

    /**
     * Static, so every test shares the one started server.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** A prop sold for 20 gold, the grade stone (not for sale), and a pack of 2 of 3 choices. */
    static final int COINS = 110001, STONE = 100001, CHOICE = 410001;

    /**
     * Class-wide counter that keeps the names bag1, bag2 and on unique.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("bag" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void expandHeroBag() {
        // Type 1 is the hero bag, whose capacity the answer keys as "1".
        client.send(BagCapacityAddReq.class, Map.of("type", 1));
    }

    @Test
    void expandBag() throws Exception {
        // Adds 100 to m1, exactly enough for two expansions at 50.
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        expandHeroBag();
        // 30 places and 5 more; 50 diamonds for each of the first 2 expansions (全局变量 310, 311, 390, 391)
        assertEquals(35, ((Map<?, ?>) client.awaitMap(BagCapacityResp.class).get("capacity")).get("1"));
        expandHeroBag();
        Map<String, Object> resp = client.awaitMap(BagCapacityResp.class);
        assertEquals(40, ((Map<?, ?>) resp.get("capacity")).get("1"));
        // 40 after the second, and 100 - 2 × 50 = 0 left.
        assertEquals(2, ((Map<?, ?>) resp.get("expandTimes")).get("1"));
        client.sync();
        assertEquals(0, client.master().wallet.m1);
        // the third costs 60
        client.gm("钱包-改变钱包数量", "1", "1", "50");
        expandHeroBag();
        client.assertNotice("[元宝不足]");
        assertEquals(40, client.master().heros.capacity);
    }

    @Test
    void sellProps() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(COINS), "5");
        client.send(PropSellReq.class, Map.of("tid", COINS, "num", 3));
        // 3 × 20 = 60, paid as a type 0 reward.
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 60)), client.rewardItems());
        client.sync();
        // 5 - 3 = 2 left.
        assertEquals(2, client.master().props.count(COINS));
        assertEquals(60, client.master().wallet.m0);

        // Only 2 are left, so selling 3 is refused.
        client.assertNotice(PropSellReq.class, Map.of("tid", COINS, "num", 3), "[道具数量不足]");
        client.gm("背包-获得指定物品", "3", String.valueOf(STONE), "1");
        client.assertNotice(PropSellReq.class, Map.of("tid", STONE, "num", 1), "[该道具不支持出售]");
        // The stone is kept after the refused sale.
        assertEquals(1, client.master().props.count(STONE));
    }

    @Test
    void openChoicePack() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(CHOICE), "3");
        // Opens 2 packs with choices 0 and 2: 2 × 100 to m0 and 2 × one stone, leaving 3 - 2 = 1
        // pack.
        client.send(UsePackChooseReq.class, Map.of("tid", CHOICE, "indexes", List.of(0, 2), "num", 2));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 200), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        client.sync();
        assertEquals(200, client.master().wallet.m0);
        assertEquals(2, client.master().props.count(STONE));
        assertEquals(1, client.master().props.count(CHOICE));

        // the pack asks for 2 choices
        client.assertNotice(UsePackChooseReq.class, Map.of("tid", CHOICE, "indexes", List.of(1), "num", 1), "[请选择其中的2项目]");
        assertEquals(1, client.master().props.count(CHOICE));
    }

    @Test
    void batchUseIsItsOwnColumn() {
        // the gold pack 400001 is used in batches (批量使用 1) and not by itself (自动使用 blank)
        ItemBaseRow pack = Game.config.item.base.get(400001);
        assertTrue(pack.batchable);
        assertFalse(pack.autoUse);
    }

    private EcResult<String> web(String path) throws Exception {
        // Uses GameServerStartTest.get, which returns the route's EcResult.
        return GameServerStartTest.get("http://127.0.0.1:" + server.webPort() + path);
    }

    @Test
    void webRemoveAndDeleteNeedTheSecret() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(COINS), "5");
        client.sync();
        // Appended only on the second call of each pair.
        String secret = "&secret=" + server.stubs.settings.secret;
        String remove = "/bag/item/remove?masterIdHex=" + client.masterIdHex + "&tid=" + COINS + "&num=2";
        // Without the secret the call answers a nonzero errorcode and the count is unchanged.
        assertNotEquals(0, web(remove).getErrorcode());
        assertEquals(5, client.master().props.count(COINS));
        assertEquals(0, web(remove + secret).getErrorcode());
        // With it, 2 are removed: 5 - 2 = 3.
        assertEquals(3, client.master().props.count(COINS));

        String delete = "/bag/item/delete?masterIdHex=" + client.masterIdHex + "&itemIdHex="
                + client.master().props.list.stream().filter(p -> p.tid == COINS).findFirst().get()._idHex;
        assertNotEquals(0, web(delete).getErrorcode());
        assertEquals(3, client.master().props.count(COINS));
        assertEquals(0, web(delete + secret).getErrorcode());
        // delete takes the whole stack of 3, not a count.
        assertEquals(0, client.master().props.count(COINS));
    }
}
