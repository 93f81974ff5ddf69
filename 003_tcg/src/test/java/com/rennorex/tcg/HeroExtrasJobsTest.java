package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.bag.msg.ItemUseReq;
import com.rennorex.tcg.game.blog.msg.ActiveSkinResp;
import com.rennorex.tcg.game.blog.msg.GetHeroRwdReq;
import com.rennorex.tcg.game.blog.msg.GetHeroRwdResp;
import com.rennorex.tcg.game.blog.msg.ModifyHeroSkinReq;
import com.rennorex.tcg.game.blog.msg.ModifyHeroSkinResp;
import com.rennorex.tcg.game.common.msg.NoticeLampResp;
import com.rennorex.tcg.game.hero.share.msg.HeroShareAddReq;
import com.rennorex.tcg.game.hero.share.msg.HeroShareAddResp;
import com.rennorex.tcg.game.hero.share.msg.HeroShareCleanCDReq;
import com.rennorex.tcg.game.hero.share.msg.HeroShareCleanCDResp;
import com.rennorex.tcg.game.hero.share.msg.HeroShareDelReq;
import com.rennorex.tcg.game.hero.share.msg.HeroShareDelResp;
import com.rennorex.tcg.game.hero.share.msg.HeroShareSecondGradeLvlUpReq;
import com.rennorex.tcg.game.hero.share.msg.HeroShareSecondGradeLvlUpResp;
import com.rennorex.tcg.game.hero.share.msg.HeroShareUnlockReq;
import com.rennorex.tcg.game.hero.share.msg.HeroShareUnlockResp;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.item.hero.msg.HeroLevelUpReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The jobs around a player's heroes on the started server, with the workbooks of excel/debug/:
 * the reward for a hero gained, a hero skin, the hero share (封神台), and the GM broadcast of a
 * summoned hero. Each job ends in the handler's answer, and the server logs no error.
 */
class HeroExtrasJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift hero (prototype 1019, in the lineup), a 3-star hero and a 5-star one. */
    static final int GIFT = 101901, GUARD = 102001, FIVE = 110105;
    /** The skin item of skin 1101 (prototype 1019), and skin 1102, which no item gives. */
    static final int SKIN_ITEM = 110007, SKIN = 1101, OTHER_SKIN = 1102;

    static int players;
    GameTestClient client;
    String name;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        name = "more" + ++players;
        client.enter(name);
    }

    @AfterEach
    void close() {
        client.close();
    }

    @Test
    void takeGainedHeroReward() throws Exception {
        client.send(GetHeroRwdReq.class, Map.of("protoId", 1019));
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 50)),
                client.rewardItems());
        assertEquals(1019, client.awaitMap(GetHeroRwdResp.class).get("protoId"));
        assertEquals(50, client.master().wallet.m1);

        client.assertNotice(GetHeroRwdReq.class, Map.of("protoId", 1019), "[奖励已领取]");
        // 1020 has a reward, but the player never had such a hero
        client.assertNotice(GetHeroRwdReq.class, Map.of("protoId", 1020), "[尚未未获得英雄]");
        assertEquals(50, client.master().wallet.m1);
    }

    private Map<String, Object> modifySkin(String heroIdHex, int skin) throws Exception {
        client.send(ModifyHeroSkinReq.class, Map.of("heroIdHex", heroIdHex, "skin", skin));
        return client.awaitMap(ModifyHeroSkinResp.class);
    }

    @Test
    void changeHeroSkin() throws Exception {
        String gift = client.hero(GIFT)._idHex;
        client.gm("背包-获得指定物品", "3", String.valueOf(SKIN_ITEM), "1");
        ItemUseReq.Req use = new ItemUseReq.Req();
        use.type = 3;
        use._idHex = client.master().props.list.stream().filter(p -> p.tid == SKIN_ITEM).findFirst().orElseThrow()._idHex;
        client.send(ItemUseReq.class, use);
        // the skin is active, and the gift hero of its prototype in the lineup wears it
        assertEquals(SKIN, ((Map<?, ?>) client.awaitMap(ActiveSkinResp.class).get("skin")).get("tid"));
        Map<String, Object> worn = client.awaitMap(ModifyHeroSkinResp.class);
        assertEquals(List.of(gift, SKIN), List.of(worn.get("heroIdHex"), worn.get("skin")));
        client.assertNotice(ModifyHeroSkinReq.class, Map.of("heroIdHex", gift, "skin", SKIN), "[已穿戴该皮肤]");

        assertEquals(0, modifySkin(gift, 0).get("skin"));
        assertEquals(0, client.hero(GIFT).skin);
        assertEquals(SKIN, modifySkin(gift, SKIN).get("skin"));
        assertEquals(SKIN, client.hero(GIFT).skin);

        client.assertNotice(ModifyHeroSkinReq.class, Map.of("heroIdHex", gift, "skin", OTHER_SKIN), "[皮肤尚未激活]");
        assertEquals(SKIN, client.hero(GIFT).skin);
    }

    /** Levels the gift hero up with the hero exp and gold it costs (600 of each up to level 5). */
    private void levelGift(int level) throws Exception {
        client.gm("钱包-改变钱包数量", "4", "1", "600");
        client.gm("钱包-改变钱包数量", "0", "1", "600");
        HeroLevelUpReq.Req up = new HeroLevelUpReq.Req();
        up._idHex = client.hero(GIFT)._idHex;
        up.level = level;
        client.send(HeroLevelUpReq.class, up);
        client.awaitMap(HeroBaseUpdateResp.class);
        client.sync();
    }

    @Test
    void shareHero() throws Exception {
        // the top six heroes are counted again when a level changes: the gift hero at level 2 and
        // five of the 5-star ones; a 3-star one beyond them may be shared
        client.gm("背包-获得指定物品", "1", String.valueOf(FIVE), "6");
        client.gm("背包-获得指定物品", "1", String.valueOf(GUARD), "1");
        levelGift(2);
        String guard = client.hero(GUARD)._idHex;
        client.assertNotice(HeroShareAddReq.class, Map.of("heroId", guard, "pos", 3), "[位置未解锁！]");

        client.send(HeroShareAddReq.class, Map.of("heroId", guard, "pos", 1));
        assertEquals(1, client.awaitMap(HeroShareAddResp.class).get("pos"));
        assertEquals(guard, client.master().heroShareBag.heroShareBag.get(1).hid);
        assertEquals(1, client.hero(GUARD).shareLevel);
        client.assertNotice(HeroShareAddReq.class, Map.of("heroId", guard, "pos", 2), "[英雄已在共享中！]");

        // taken out, its place cools down for an hour; 20 diamonds end that
        client.send(HeroShareDelReq.class, Map.of("sharePos", 1));
        assertEquals(1, client.awaitMap(HeroShareDelResp.class).get("bcPos"));
        assertEquals(0, client.hero(GUARD).shareLevel);
        assertTrue(client.master().heroShareBag.heroShareBag.get(1).isBoxColding());
        client.assertNotice(HeroShareCleanCDReq.class, Map.of("pos", 2), "[位置不在cd中！]");
        client.gm("钱包-改变钱包数量", "1", "1", "70");
        client.send(HeroShareCleanCDReq.class, Map.of("pos", 1));
        assertEquals(1, client.awaitMap(HeroShareCleanCDResp.class).get("pos"));
        assertFalse(client.master().heroShareBag.heroShareBag.get(1).isBoxColding());

        // place 3 is unlocked for 50 diamonds
        client.send(HeroShareUnlockReq.class, Map.of("pos", 3));
        assertEquals(3, client.awaitMap(HeroShareUnlockResp.class).get("bcPos"));
        assertEquals(0, client.master().wallet.m1);
        client.assertNotice(HeroShareUnlockReq.class, Map.of("pos", 3), "[位置已解锁！]");
        client.assertNotice(HeroShareUnlockReq.class, Map.of("pos", 9), "[位置错误！]");
    }

    @Test
    void shareSecondGrade() throws Exception {
        // a hero at level 5 opens the second grade at share level 5, which 100 gold raises to 6, the top
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        levelGift(5);
        assertEquals(5, client.master().heroShareBag.shareLvl);

        client.send(HeroShareSecondGradeLvlUpReq.class, null);
        client.awaitMap(HeroShareSecondGradeLvlUpResp.class);
        assertEquals(6, client.master().heroShareBag.shareLvl);
        assertEquals(0, client.master().wallet.m0);
        client.assertNotice(HeroShareSecondGradeLvlUpReq.class, null, "[已达到当前最高等级！]");
        assertEquals(6, client.master().heroShareBag.shareLvl);
    }

    @Test
    void broadcastSummonedHero() throws Exception {
        // two broadcasts of hero 301801 (5 stars) to every player
        client.gmSend("英雄-模拟英雄召唤广播", "2");
        for (int i = 0; i < 2; i++) {
            Map<String, Object> lamp = client.awaitMap(NoticeLampResp.class);
            assertEquals(10001, lamp.get("contentId"));
            assertEquals(List.of(name, "妖狐"), lamp.get("paramList"));
        }
    }
}
