/*
 * Plays the equipment jobs against a started server, one fresh player per test, with gold and
 * items given by GM commands so each cost can be checked down to zero. Requests go through
 * GameTestClient, and results are read either from the answer message as nested maps or from
 * client.master() after a sync. The helpers build the shared steps: equip finds a bag equip by
 * tid, equipIn sends a request and returns the answer's equip, and forge only sends. refined()
 * adds 300 gold and spends all of it forging and refining one sword, so it can be called twice in
 * one test.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.bag.msg.equip.EquipSellReq;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.vo.IdHexNumVO;
import com.rennorex.tcg.game.hero.equip.msg.EquipOffReq;
import com.rennorex.tcg.game.hero.equip.msg.EquipOffResp;
import com.rennorex.tcg.game.hero.equip.msg.EquipOnReq;
import com.rennorex.tcg.game.hero.equip.msg.EquipOnResp;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.res.equip.msg.BatchForgeEquipReq;
import com.rennorex.tcg.game.res.equip.msg.BatchRefineEquipReq;
import com.rennorex.tcg.game.res.equip.msg.BatchRefineEquipResp;
import com.rennorex.tcg.game.res.equip.msg.ComposeEquipReq;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipCancleReq;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipCancleResp;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipReq;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipResp;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipSaveReq;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipSaveResp;
import com.rennorex.tcg.game.res.equip.msg.EquipReforgeReq;
import com.rennorex.tcg.game.res.equip.msg.EquipReforgeResp;
import com.rennorex.tcg.game.res.equip.msg.EquipRubbingReq;
import com.rennorex.tcg.game.res.equip.msg.EquipRubbingResp;
import com.rennorex.tcg.game.res.equip.msg.ForgeEquipReq;
import com.rennorex.tcg.game.res.equip.msg.RefineHeroEquipReq;
import com.rennorex.tcg.game.res.equip.msg.RefineHeroEquipResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The equipment jobs on the started server, with 装备表.xlsx of excel/debug/: forge, put on and
 * take off, sell, refine, rub and reforge the camp mark, compose and enchant.
 */
class EquipJobsTest {

    /**
     * Started once for the class by JUnit as a static extension; tests are kept apart only by
     * their own players.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** 装备表: a sword (pos 1, 100 gold, sells for 50), a helmet (pos 2, 80 gold), their refined sword and the higher one. */
    static final int SWORD = 200001, HELMET = 200002, REFINED = 200101, HIGHER = 200102, SCROLL = 120001;

    /**
     * Gives each test a new player name, equip1, equip2, ..., on the shared server.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("equip" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /**
     * Looks only in the bag, where a worn equip no longer counts; orElseThrow fails the test if no
     * equip of this tid is there.
     */
    private EquipPO equip(int tid) {
        return client.master().equips.getList().stream().filter(e -> e.tid == tid).findFirst().orElseThrow();
    }

    /** The equip of the answer to a request. */
    private Map<?, ?> equipIn(Class<?> input, Object req, Class<?> output) throws Exception {
        client.send(input, req);
        return (Map<?, ?>) client.awaitMap(output).get("equip");
    }

    /**
     * Sends only; the caller reads the reward list or notice that follows.
     */
    private void forge(int tid, int num) {
        ForgeEquipReq.Req req = new ForgeEquipReq.Req();
        req.id = tid;
        req.num = num;
        client.send(ForgeEquipReq.class, req);
    }

    /** A refined sword in the bag, refined from a forged sword: 300 gold. */
    private EquipPO refined() throws Exception {
        // First GM argument 0 puts the gold into m0: 100 to forge the sword and 200 to refine it,
        // so m0 ends at 0.
        client.gm("钱包-改变钱包数量", "0", "1", "300");
        forge(SWORD, 1);
        // The forge is only sent, so sync() comes before the refine that asks for a sword by tid.
        client.sync();
        BatchRefineEquipReq.Req req = new BatchRefineEquipReq.Req();
        req.tid = SWORD;
        req.num = 1;
        client.send(BatchRefineEquipReq.class, req);
        // The answer lists the new refined equips by idHex; with num 1 there is one.
        String idHex = (String) ((List<?>) client.awaitMap(BatchRefineEquipResp.class).get("equipIdHexs")).get(0);
        client.sync();
        // Read from the bag after a sync, so its fields match the server at this point.
        return client.master().equips.getItem(idHex);
    }

    @Test
    void forgeEquips() throws Exception {
        // 360 gold: two swords at 100 leave 160, which the batch spends on two helmets at 80.
        client.gm("钱包-改变钱包数量", "0", "1", "360");
        forge(SWORD, 2);
        assertEquals(List.of(Map.of("type", 2, "tid", SWORD, "num", 2)), client.rewardItems());
        // one-click forge of pos 2 makes as many helmets as the 160 gold left pay for
        BatchForgeEquipReq.Req batch = new BatchForgeEquipReq.Req();
        batch.id = 2;
        client.send(BatchForgeEquipReq.class, batch);
        assertEquals(List.of(Map.of("type", 2, "tid", HELMET, "num", 2)), client.rewardItems());
        client.sync();
        // All 360 are spent.
        assertEquals(0, client.master().wallet.m0);
        assertEquals(2, client.master().equips.count(SWORD));
        // One log entry for the sword forge and one for the batch forge.
        assertEquals(2, client.master().res.equipForgeLog.logList.size());
        // a refined sword is not forged, and with no gold left nothing is
        forge(REFINED, 1);
        client.assertNotice("[装备无法锻造]");
        // With m0 at 0 this forge makes nothing, and the sword count stays at 2.
        forge(SWORD, 1);
        client.sync();
        assertEquals(2, client.master().equips.count(SWORD));
    }

    @Test
    void putOnTakeOffAndSell() throws Exception {
        // GM type 2 puts equips into the bag, the same type the reward lists use for equips.
        client.gm("背包-获得指定物品", "2", String.valueOf(SWORD), "2");
        client.gm("背包-获得指定物品", "2", String.valueOf(HELMET), "1");
        EquipOnReq.Req on = new EquipOnReq.Req();
        on.heroIdHex = client.giftHero();
        on.equipIdHexList = List.of(equip(SWORD)._idHex, equip(HELMET)._idHex);
        EquipOnResp worn = client.request(EquipOnReq.class, on, EquipOnResp.class);
        // equipMap is keyed by byte positions, so the keys are cast: an int would box to Integer
        // and find nothing. The sword sits in pos 1, the helmet in pos 2.
        assertEquals(List.of(SWORD, HELMET), List.of(worn.equipMap.get((byte) 1).tid, worn.equipMap.get((byte) 2).tid));
        client.sync();
        // One of the two swords and the only helmet were put on, leaving one sword and no helmet
        // in the bag.
        assertEquals(1, client.master().equips.count(SWORD));
        assertEquals(0, client.master().equips.count(HELMET));

        EquipOffReq.Req off = new EquipOffReq.Req();
        off.heroIdHex = client.giftHero();
        // Position 3 holds nothing, so only 2 comes back and a notice is raised for 3.
        off.posList = List.of((byte) 2, (byte) 3);
        assertEquals(List.of((byte) 2), client.request(EquipOffReq.class, off, EquipOffResp.class).posList);
        assertEquals("[你没有穿这件装备]", client.lastNotice());
        // The helmet taken off is back in the bag.
        assertEquals(1, client.master().equips.count(HELMET));

        IdHexNumVO sell = new IdHexNumVO();
        sell._idHex = equip(SWORD)._idHex;
        // Sells one sword; its price, 50, goes into m0 as type 0, tid 0.
        sell.num = 1;
        EquipSellReq.Req req = new EquipSellReq.Req();
        req.list = List.of(sell);
        client.send(EquipSellReq.class, req);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 50)), client.rewardItems());
        client.sync();
        assertEquals(50, client.master().wallet.m0);
        assertEquals(0, client.master().equips.count(SWORD));
    }

    @Test
    void swapWithFullBag() throws Exception {
        // A refined sword goes on first, so the later swap would have to put it back in the bag.
        client.gm("背包-获得指定物品", "2", String.valueOf(REFINED), "1");
        EquipOnReq.Req on = new EquipOnReq.Req();
        on.heroIdHex = client.giftHero();
        on.equipIdHexList = List.of(equip(REFINED)._idHex);
        client.request(EquipOnReq.class, on, EquipOnResp.class);
        // 30 higher swords fill the bag: the worn sword finds no grid and stays on
        client.gm("背包-获得指定物品", "2", String.valueOf(HIGHER), "30");
        on.equipIdHexList = List.of(equip(HIGHER)._idHex);
        client.send(EquipOnReq.class, on);
        // The answer still comes when the swap is refused, and the notice after it says why.
        client.awaitMap(EquipOnResp.class);
        assertEquals("[背包已满]", client.lastNotice());
        client.sync();
        // Pos 1 keeps the refined sword, and all 30 higher swords stay in the bag.
        assertEquals(REFINED, client.master().heros.list.get(0).equip.equipMap.get((byte) 1).tid);
        assertEquals(30, client.master().equips.count(HIGHER));
    }

    @Test
    void refineRubAndReforge() throws Exception {
        EquipPO refined = refined();
        // The forged sword was used up by the refine, and its 300 gold are spent.
        assertEquals(REFINED, refined.tid);
        assertEquals(0, client.master().equips.count(SWORD));
        assertEquals(0, client.master().wallet.m0);

        // a worn sword is refined on the hero for 200 gold
        client.gm("背包-获得指定物品", "2", String.valueOf(SWORD), "1");
        EquipOnReq.Req on = new EquipOnReq.Req();
        on.heroIdHex = client.giftHero();
        on.equipIdHexList = List.of(equip(SWORD)._idHex);
        client.request(EquipOnReq.class, on, EquipOnResp.class);
        RefineHeroEquipReq.Req refine = new RefineHeroEquipReq.Req();
        refine.heroIdHex = client.giftHero();
        refine.pos = 1;
        // With m0 at 0 the refine on the hero is refused.
        client.assertNotice(RefineHeroEquipReq.class, refine, "[所需消耗的金币数量不足]");
        // 300 gold: 200 for this refine, then 50 each for the rub and the reforge, ending at 0.
        client.gm("钱包-改变钱包数量", "0", "1", "300");
        assertEquals(REFINED, equipIn(RefineHeroEquipReq.class, refine, RefineHeroEquipResp.class).get("tid"));

        // rubbing (rate 1, 50 gold) gives the unmarked sword a camp mark; reforging (50 gold) changes it
        EquipRubbingReq.Req rub = new EquipRubbingReq.Req();
        // Rubbing is done on the bag sword from refined(), not on the worn one.
        rub.equipIdHex = refined._idHex;
        int mark = (Integer) equipIn(EquipRubbingReq.class, rub, EquipRubbingResp.class).get("campMark");
        // The answer's number is read as an Integer and must be above 0 once rubbed.
        assertTrue(mark > 0);
        // Once marked, the same sword can't be rubbed again.
        client.assertNotice(EquipRubbingReq.class, rub, "[没有种族印记的装备才可拓印]");
        EquipReforgeReq.Req reforge = new EquipReforgeReq.Req();
        reforge.equipIdHex = refined._idHex;
        int changed = (Integer) equipIn(EquipReforgeReq.class, reforge, EquipReforgeResp.class).get("campMark");
        // Reforging must give a different mark, and the bag's copy holds the new one.
        assertNotEquals(mark, changed);
        assertEquals(changed, (int) client.master().equips.getItem(refined._idHex).campMark);
        assertEquals(0, client.master().wallet.m0);
    }

    @Test
    void composeAndEnchant() throws Exception {
        // Each refined() call adds and spends its own 300 gold, so the 100 here pays exactly for
        // the compose.
        EquipPO one = refined(), two = refined();
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        ComposeEquipReq.Req compose = new ComposeEquipReq.Req();
        compose.tid = HIGHER;
        compose.idHexs = List.of(one._idHex);
        // A single refined sword is refused; the compose takes two.
        client.assertNotice(ComposeEquipReq.class, compose, "[装备数量选择有误]");
        // two refined swords and 100 gold make the higher one
        compose.idHexs = List.of(one._idHex, two._idHex);
        client.send(ComposeEquipReq.class, compose);
        // The new equip is reported in a notice dialog, keyed by item type as a string, so "2" is
        // the equip type.
        Map<?, ?> instances = (Map<?, ?>) client.awaitMap(NoticeDialogResp.class).get("instanceMap");
        String higher = (String) ((List<?>) instances.get("2")).get(0);
        client.sync();
        assertEquals(HIGHER, client.master().equips.getItem(higher).tid);
        // Both refined swords are consumed.
        assertEquals(0, client.master().equips.count(REFINED));

        // a scroll and 100 gold give two enchant attributes to save, then new ones to cancel
        client.gm("背包-获得指定物品", "3", String.valueOf(SCROLL), "2");
        client.gm("钱包-改变钱包数量", "0", "1", "200");
        EnchantEquipReq.Req enchant = new EnchantEquipReq.Req();
        enchant.equipIdHex = higher;
        enchant.itemId = SCROLL;
        List<?> tried = (List<?>) equipIn(EnchantEquipReq.class, enchant, EnchantEquipResp.class).get("tempAttrs");
        // The enchant rolls two temporary attributes, 1 and 2, in any order.
        assertEquals(2, tried.size());
        assertTrue(tried.containsAll(List.of(1, 2)));
        EnchantEquipSaveReq.Req save = new EnchantEquipSaveReq.Req();
        save.equipIdHex = higher;
        Map<?, ?> saved = equipIn(EnchantEquipSaveReq.class, save, EnchantEquipSaveResp.class);
        // Saving sets enchant to 1 and makes the rolled attributes the equip's own.
        assertEquals(List.of(1, tried), List.of(saved.get("enchant"), saved.get("attrs")));
        // A second enchant rolls new temporary attributes on top of the saved ones.
        equipIn(EnchantEquipReq.class, enchant, EnchantEquipResp.class);
        EnchantEquipCancleReq.Req cancel = new EnchantEquipCancleReq.Req();
        cancel.equipIdHex = higher;
        // Cancel empties the temporary attributes, so a save after it finds nothing.
        assertEquals(List.of(), equipIn(EnchantEquipCancleReq.class, cancel, EnchantEquipCancleResp.class).get("tempAttrs"));
        client.assertNotice(EnchantEquipSaveReq.class, save, "[缓存属性不存在]");
        // The saved attributes survive the cancel, and both scrolls are used up.
        assertEquals(2, client.master().equips.getItem(higher).attrs.size());
        assertEquals(0, client.master().props.count(SCROLL));
    }
}
