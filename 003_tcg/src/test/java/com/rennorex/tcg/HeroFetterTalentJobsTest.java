package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.hero.fetter.msg.FetterOffReq;
import com.rennorex.tcg.game.hero.fetter.msg.FetterOffResp;
import com.rennorex.tcg.game.hero.fetter.msg.FetterOnReq;
import com.rennorex.tcg.game.hero.fetter.msg.FetterOnResp;
import com.rennorex.tcg.game.hero.talent.msg.TalentForgetReq;
import com.rennorex.tcg.game.hero.talent.msg.TalentForgetResp;
import com.rennorex.tcg.game.hero.talent.msg.TalentItemUpdateResp;
import com.rennorex.tcg.game.hero.talent.msg.TalentLearnReq;
import com.rennorex.tcg.game.hero.talent.msg.TalentUpgradeReq;
import com.rennorex.tcg.game.item.hero.HeroPO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The fetters and talents of a hero on the started server, with the workbooks of excel/debug/:
 * heroes are put into and taken out of the fetter places of the gift hero, and an 8-star hero
 * learns, levels up and forgets talents. Each job ends in the handler's answer, and the server logs
 * no error.
 */
class HeroFetterTalentJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift hero (3 stars, camp 1), a 3-star hero of camp 1, one of prototype 2011, an 8-star one. */
    static final int GIFT = 101901, GUARD = 102001, DANCER = 201101, EIGHT = 110108;
    /** Talent 坚韧 at levels 1 and 2 (the top), and 迅捷 (one level). */
    static final int TOUGH = 110101, TOUGH_2 = 110102, SWIFT = 110201;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("fett" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void fetterOn(String heroIdHex, int pos, String fetterIdHex) {
        client.send(FetterOnReq.class, Map.of("heroIdHex", heroIdHex, "pos", pos, "fetterHeroIdHex", fetterIdHex));
    }

    @Test
    void putOnAndTakeOffFetters() throws Exception {
        String gift = client.hero(GIFT)._idHex;
        HeroPO dancer = client.giveHero(DANCER);
        client.gm("背包-获得指定物品", "1", String.valueOf(GUARD), "2");
        List<HeroPO> guards = client.master().heros.list.stream().filter(h -> h.tid == GUARD).toList();
        HeroPO guard = guards.get(0), other = guards.get(1);
        // place 1 takes a hero of camp 1, place 2 one of prototype 2011
        fetterOn(gift, 1, guard._idHex);
        Map<String, Object> on = client.awaitMap(FetterOnResp.class);
        assertEquals(1, on.get("pos"));
        assertEquals(guard._idHex, ((Map<?, ?>) on.get("fetter")).get("heroIdHex"));
        fetterOn(gift, 2, dancer._idHex);
        assertEquals(DANCER, ((Map<?, ?>) client.awaitMap(FetterOnResp.class).get("fetter")).get("tid"));
        assertEquals(2, client.hero(GIFT).fetter.map.size());
        assertTrue(guard.lock.fetter);

        // place 3 opens at 4 stars; a hero already in a place is locked; place 2 wants prototype 2011
        fetterOn(gift, 3, other._idHex);
        client.assertNotice("[栏位未开放]");
        fetterOn(gift, 1, dancer._idHex);
        client.assertNotice("[副将已被锁定]");
        fetterOn(gift, 2, other._idHex);
        client.assertNotice("[副将原型ID有误]");
        assertEquals(2, client.hero(GIFT).fetter.map.size());

        client.send(FetterOffReq.class, Map.of("heroIdHex", gift, "pos", 1));
        assertEquals(1, client.awaitMap(FetterOffResp.class).get("pos"));
        assertFalse(guard.lock.fetter);
        assertEquals(1, client.hero(GIFT).fetter.map.size());
        client.assertNotice(FetterOffReq.class, Map.of("heroIdHex", gift, "pos", 1), "[副将不存在]");

        // a second gift hero, out of the team, is no fetter of its own
        client.gm("背包-获得指定物品", "1", String.valueOf(GIFT), "1");
        String spare = client.master().heros.list.stream().filter(h -> h.tid == GIFT).toList().get(1)._idHex;
        fetterOn(spare, 1, spare);
        client.assertNotice("[副将已被锁定]");
    }

    private Map<?, ?> learn(String heroIdHex, int talent, int pos) throws Exception {
        client.send(TalentLearnReq.class, Map.of("heroIdHex", heroIdHex, "talentTid", talent, "pos", pos));
        return (Map<?, ?>) client.awaitMap(TalentItemUpdateResp.class).get("item");
    }

    @Test
    void learnLevelAndForgetTalents() throws Exception {
        // an 8-star hero has the places 0 and 1 (6 and 8 stars, 全局变量 4001, 4002); place 2 needs 10
        String eight = client.giveHero(EIGHT)._idHex;
        client.gm("钱包-改变钱包数量", "0", "1", "400");
        Map<?, ?> tough = learn(eight, TOUGH, 0);
        assertEquals(TOUGH, tough.get("tid"));
        assertEquals(SWIFT, learn(eight, SWIFT, 1).get("tid"));
        client.assertNotice(TalentLearnReq.class, Map.of("heroIdHex", eight, "talentTid", TOUGH_2, "pos", 2), "[栏位未解锁]");

        String toughId = (String) tough.get("_idHex");
        Map<String, String> req = Map.of("heroIdHex", eight, "talentIdHex", toughId);
        client.send(TalentUpgradeReq.class, req);
        Map<?, ?> up = (Map<?, ?>) client.awaitMap(TalentItemUpdateResp.class).get("item");
        assertEquals(List.of(toughId, TOUGH_2, 0), List.of(up.get("_idHex"), up.get("tid"), up.get("pos")));
        client.sync();
        assertEquals(0, client.master().wallet.m0);
        client.assertNotice(TalentUpgradeReq.class, req, "[已经升到最高级]");

        // forgetting costs 10 diamonds and gives back the 300 gold of levels 1 and 2
        client.assertNotice(TalentForgetReq.class, req, "[所需消耗的元宝数量不足]");
        assertEquals(2, client.hero(EIGHT).talent.list.size());
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        client.send(TalentForgetReq.class, req);
        assertEquals(toughId, client.awaitMap(TalentForgetResp.class).get("talentIdHex"));
        client.sync();
        assertEquals(300, client.master().wallet.m0);
        assertEquals(0, client.master().wallet.m1);
        assertEquals(1, client.hero(EIGHT).talent.list.size());
    }
}
