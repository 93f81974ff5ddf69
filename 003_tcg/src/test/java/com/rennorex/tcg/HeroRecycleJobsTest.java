package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.bag.msg.fragment.FragmentCompositeReq;
import com.rennorex.tcg.game.bag.msg.use.ItemFragmentComposeReq;
import com.rennorex.tcg.game.item.hero.msg.HeroBackReq;
import com.rennorex.tcg.game.item.hero.msg.HeroBackResp;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.item.hero.msg.HeroFreeBackReq;
import com.rennorex.tcg.game.item.hero.msg.HeroRebornReq;
import com.rennorex.tcg.game.item.hero.msg.HeroRebornResp;
import com.rennorex.tcg.game.res.hero.sacrifice.msg.FragmentsSacrificeReq;
import com.rennorex.tcg.game.res.hero.sacrifice.msg.HeroSacrificeReq;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The jobs that turn heroes back into what they cost, with the workbooks of excel/debug/: a hero is
 * reborn, heroes and fragments are sacrificed, heroes and items are composed from fragments, and a
 * ten-star hero is set back to nine stars for diamonds and to five for free. Each job ends in the
 * handler's answer, and the server logs no error.
 */
class HeroRecycleJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift hero (3 stars, in the lineup), a 3-star hero, and the 5- and 10-star rows of prototype 1101. */
    static final int GIFT = 101901, GUARD = 102001, FIVE = 110105, TEN = 110110;
    /** The fragments of 101901 and of a random 3-star hero (10 a hero), the item fragment (5 a grade stone). */
    static final int FRAGMENT = 110101, RANDOM_FRAGMENT = 110102, ITEM_FRAGMENT = 110003, STONE = 100001;
    /** The star-up item a 5-star hero spent on each star is refunded as. */
    static final int DOG = 110005;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("recy" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void idReq(Class<?> req, String idHex) {
        client.send(req, Map.of("_idHex", idHex));
    }

    @Test
    void rebornHero() throws Exception {
        String gift = client.hero(GIFT)._idHex;
        client.levelUp(gift, 5);

        // past the first 7 days of the server a reborn costs diamonds: 100 the first time
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        idReq(HeroRebornReq.class, gift);
        assertEquals(1, client.awaitMap(HeroBaseUpdateResp.class).get("level"));
        assertEquals(gift, client.awaitMap(HeroRebornResp.class).get("_idHex"));
        // level 5 gives back the 600 hero exp and 600 gold that levels 2-5 cost
        client.sync();
        assertEquals(1000, client.master().wallet.heroExp);
        assertEquals(1000, client.master().wallet.m0);
        assertEquals(0, client.master().wallet.m1);

        idReq(HeroRebornReq.class, "0");
        client.assertNotice("[英雄唯一ID无效！]");
    }

    @Test
    void sacrificeHeroesAndFragments() throws Exception {
        String a = client.giveHero(GUARD)._idHex;
        client.gm("背包-获得指定物品", "1", String.valueOf(GUARD), "1");
        // the gift hero stands in the lineup: a list with it is refused whole
        client.assertNotice(HeroSacrificeReq.class, Map.of("ids", List.of(a, client.hero(GIFT)._idHex)), "[献祭英雄不存在或者已被锁定]");
        assertEquals(3, client.master().heros.list.size());

        List<String> guards = client.master().heros.list.stream().filter(h -> h.tid == GUARD).map(h -> h._idHex).toList();
        client.send(HeroSacrificeReq.class, Map.of("ids", guards));
        // two 3-star heroes: 30 hero ash each
        assertEquals(List.of(Map.of("type", 0, "tid", 6, "num", 60)), client.rewardItems());
        client.sync();
        assertEquals(List.of(GIFT), client.master().heros.list.stream().map(h -> h.tid).toList());

        client.gm("背包-获得指定物品", "4", String.valueOf(FRAGMENT), "3");
        client.send(FragmentsSacrificeReq.class, Map.of("id", FRAGMENT, "num", 2));
        assertEquals(List.of(Map.of("type", 0, "tid", 6, "num", 10)), client.rewardItems());
        client.sync();
        assertEquals(70, client.master().wallet.heroAsh);
        assertEquals(1, client.master().fragments.count(FRAGMENT));
        client.assertNotice(FragmentsSacrificeReq.class, Map.of("id", FRAGMENT, "num", 0), "[至少选择一个碎片]");
    }

    @Test
    void composeFromFragments() throws Exception {
        client.gm("背包-获得指定物品", "4", String.valueOf(FRAGMENT), "20");
        client.send(FragmentCompositeReq.class, Map.of("id", FRAGMENT, "num", 2));
        assertEquals(List.of(Map.of("type", 1, "tid", GIFT, "num", 2)), client.rewardItems());
        client.sync();
        assertEquals(0, client.master().fragments.count(FRAGMENT));
        assertEquals(3, client.master().heros.list.stream().filter(h -> h.tid == GIFT).count());

        // a random fragment gives one of the heroes of its group
        client.gm("背包-获得指定物品", "4", String.valueOf(RANDOM_FRAGMENT), "15");
        client.send(FragmentCompositeReq.class, Map.of("id", RANDOM_FRAGMENT, "num", 1));
        assertTrue(Set.of(GIFT, GUARD).contains(client.rewardItems().get(0).get("tid")));
        client.sync();
        assertEquals(5, client.master().fragments.count(RANDOM_FRAGMENT));
        assertEquals(4, client.master().heros.list.size());
        client.assertNotice(FragmentCompositeReq.class, Map.of("id", RANDOM_FRAGMENT, "num", 1), "[所需碎片数量不足]");
        assertEquals(4, client.master().heros.list.size());
        assertEquals(5, client.master().fragments.count(RANDOM_FRAGMENT));

        client.gm("背包-获得指定物品", "3", String.valueOf(ITEM_FRAGMENT), "12");
        client.send(ItemFragmentComposeReq.class, Map.of("tid", ITEM_FRAGMENT, "num", 2));
        assertEquals(List.of(Map.of("type", 3, "tid", STONE, "num", 2)), client.rewardItems());
        client.sync();
        assertEquals(2, client.master().props.count(ITEM_FRAGMENT));
        assertEquals(2, client.master().props.count(STONE));
        client.assertNotice(ItemFragmentComposeReq.class, Map.of("tid", STONE, "num", 1), "[物品不存在]");
    }

    @Test
    void composeItemIntoAFullBag() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(ITEM_FRAGMENT), "10");
        client.gm("背包-设置背包容量", "3", String.valueOf(client.master().props.list.size()));
        // 5 fragments make a grade stone, which finds no grid: the fragments are kept
        client.assertNotice(ItemFragmentComposeReq.class, Map.of("tid", ITEM_FRAGMENT, "num", 1), "[道具还需要1个空余格子]");
        assertEquals(10, client.master().props.count(ITEM_FRAGMENT));
        assertEquals(0, client.master().props.count(STONE));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> backReward(Map<String, Object> resp) {
        return (List<Map<String, Object>>) ((Map<?, ?>) resp.get("reward")).get("items");
    }

    @Test
    void backHero() throws Exception {
        String ten = client.giveHero(TEN)._idHex;
        // back to 9 stars costs 100 diamonds, which the player lacks
        client.assertNotice(HeroBackReq.class, Map.of("_idHex", ten, "tarStar", 9), "[所需消耗的元宝数量不足]");
        assertEquals(TEN, client.hero(TEN).tid);

        client.gm("钱包-改变钱包数量", "1", "1", "100");
        client.send(HeroBackReq.class, Map.of("_idHex", ten, "tarStar", 9));
        Map<String, Object> resp = client.awaitMap(HeroBackResp.class);
        assertEquals(2110, resp.get("funcId"));
        // the star-up item that star 9 cost, and the grade stone of 英雄回退星级奖励 10 less 9
        assertEquals(List.of(Map.of("type", 3, "tid", DOG, "num", 1), Map.of("type", 3, "tid", STONE, "num", 1)),
                backReward(resp));
        client.sync();
        assertEquals(TEN - 1, client.master().heros.getItem(ten).tid);
        assertEquals(0, client.master().wallet.m1);

        // the free back sets the 9-star hero of 1101 (全局变量 35101) back to 5 stars
        idReq(HeroFreeBackReq.class, ten);
        resp = client.awaitMap(HeroBackResp.class);
        assertEquals(14310, resp.get("funcId"));
        assertEquals(List.of(Map.of("type", 3, "tid", DOG, "num", 4), Map.of("type", 3, "tid", STONE, "num", 4)),
                backReward(resp));
        client.sync();
        assertEquals(FIVE, client.master().heros.getItem(ten).tid);
        assertEquals(5, client.master().props.count(DOG));
        assertEquals(5, client.master().props.count(STONE));

        // a hero of 5 stars, or of another prototype, has no free back
        idReq(HeroFreeBackReq.class, ten);
        client.assertNotice("[英雄无法回退]");
        idReq(HeroFreeBackReq.class, client.hero(GIFT)._idHex);
        client.assertNotice("[英雄选择有误]");
    }
}
