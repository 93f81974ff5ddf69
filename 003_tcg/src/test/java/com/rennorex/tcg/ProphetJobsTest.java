package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.res.prophet.msg.ProphetCallReq;
import com.rennorex.tcg.game.res.prophet.msg.ProphetCallResp;
import com.rennorex.tcg.game.res.prophet.msg.ProphetChangeDataReq;
import com.rennorex.tcg.game.res.prophet.msg.ProphetChangeExeReq;
import com.rennorex.tcg.game.res.prophet.msg.ProphetChangeResp;
import com.rennorex.tcg.game.res.prophet.msg.ProphetSaveReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The prophet sanctuary on the started server, with 先知圣殿.xlsx: heroes are called, and a
 * 5-star hero is changed into another of its group and saved. Each job ends in the handler's
 * answer, and the server logs no error.
 */
class ProphetJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift hero (3 stars), the 4-star hero call type 1 gives, and the two 5-star heroes of group 2. */
    static final int GIFT = 101901, FOUR = 101902, FIVE = 110105, OTHER_FIVE = 110205;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("prop" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> call(int id) throws Exception {
        client.send(ProphetCallReq.class, Map.of("id", id));
        return (List<Map<String, Object>>) ((Map<?, ?>) client.awaitMap(ProphetCallResp.class).get("data")).get("items");
    }

    @Test
    void callHeroes() throws Exception {
        client.gm("钱包-改变钱包数量", "1", "1", "20");
        // 10 diamonds a call, 100 gold with each; the second call in a row is the lucky one
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100), Map.of("type", 1, "tid", FOUR, "num", 1)), call(1));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100), Map.of("type", 1, "tid", FIVE, "num", 1)), call(1));
        client.sync();
        assertEquals(0, client.master().wallet.m1);
        assertEquals(200, client.master().wallet.m0);
        assertEquals(List.of(GIFT, FOUR, FIVE), client.master().heros.list.stream().map(h -> h.tid).toList());
        assertEquals(0, client.master().res.prophet.statusMap.get(1));

        client.assertNotice(ProphetCallReq.class, Map.of("id", 1), "[所需消耗的元宝数量不足]");
        client.assertNotice(ProphetCallReq.class, Map.of("id", 9), "[召唤类型有误]");
        assertEquals(3, client.master().heros.list.size());
    }

    @Test
    void changeHero() throws Exception {
        client.gm("背包-获得指定物品", "1", String.valueOf(FIVE), "1");
        client.gm("钱包-改变钱包数量", "0", "1", "500");
        String five = client.hero(FIVE)._idHex;
        // a 5-star hero of camp 1 becomes the other 5-star hero of camp 1, for 500 gold
        client.send(ProphetChangeExeReq.class, Map.of("id", five));
        assertEquals(Map.of("id", five, "tid", OTHER_FIVE), client.awaitMap(ProphetChangeResp.class).get("data"));
        client.sync();
        assertTrue(client.hero(FIVE).lock.heroReplace);
        assertEquals(0, client.master().wallet.m0);
        client.send(ProphetChangeDataReq.class, null);
        assertEquals(Map.of("id", five, "tid", OTHER_FIVE), client.awaitMap(ProphetChangeResp.class).get("data"));

        client.send(ProphetSaveReq.class, Map.of("isSave", true));
        assertEquals(OTHER_FIVE, client.awaitMap(HeroBaseUpdateResp.class).get("tid"));
        client.assertNotice("[英雄转换成功]");
        HeroPO changed = client.master().heros.getItem(five);
        assertEquals(OTHER_FIVE, changed.tid);
        assertFalse(changed.lock.heroReplace);

        // nothing left to save; a 3-star hero has no change
        client.assertNotice(ProphetSaveReq.class, Map.of("isSave", true), "[英雄转换失败]");
        client.assertNotice(ProphetChangeExeReq.class, Map.of("id", client.hero(GIFT)._idHex), "[选择英雄有误]");
    }

    @Test
    void changeAnotherHero() throws Exception {
        client.gm("背包-获得指定物品", "1", String.valueOf(FIVE), "2");
        client.gm("钱包-改变钱包数量", "0", "1", "1000");
        List<String> fives = client.master().heros.list.stream().filter(h -> h.tid == FIVE).map(h -> h._idHex).toList();
        // a change on another hero before saving replaces the first: that hero is free again
        client.send(ProphetChangeExeReq.class, Map.of("id", fives.get(0)));
        client.send(ProphetChangeExeReq.class, Map.of("id", fives.get(1)));
        client.sync();
        assertFalse(client.master().heros.getItem(fives.get(0)).lock.heroReplace);
        assertTrue(client.master().heros.getItem(fives.get(1)).lock.heroReplace);
    }
}
