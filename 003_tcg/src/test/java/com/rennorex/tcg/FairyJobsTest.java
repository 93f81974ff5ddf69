/*
 * Runs the fairy jobs against the started server with a new player per test, with fairies,
 * fragments, gold and diamonds given by GM commands. Each test walks a chain in which one step's
 * output feeds the next. Fragments are composed into fairies, and one of those fairies is eaten to
 * level up another. Decompose and back turn fairies into fragments that are sold at the end. The
 * checks cover the answers and notices and the bag and wallet left on client.master().
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.hero.fairy.msg.FairyBackReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyComposeReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyComposeResp;
import com.rennorex.tcg.game.hero.fairy.msg.FairyDecomposeReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyFragmentDecomposeReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyLevelUpReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyLevelUpResp;
import com.rennorex.tcg.game.hero.fairy.msg.FairyOffReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyOffResp;
import com.rennorex.tcg.game.hero.fairy.msg.FairyOnReq;
import com.rennorex.tcg.game.hero.fairy.msg.FairyOnResp;
import com.rennorex.tcg.game.hero.fairy.msg.FairyRecycleReq;
import com.rennorex.tcg.game.item.fairy.FairyPO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The fairy jobs on the started server, with 仙器.xlsx of excel/debug/: put on and take off,
 * compose from fragments, level up, decompose, back, recycle, and decompose fragments.
 */
class FairyJobsTest {

    /**
     * Started once for the class as a static JUnit extension, with each test on its own player.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** 仙器基础: the level-1 fairy of type 1, its level 2, a fairy of type 2 (slot 2 needs 4 stars); the fragment. */
    static final int FAIRY = 71001, FAIRY2 = 71002, TOWER = 72001, FRAGMENT = 81001;

    /**
     * Gives names fairy1, fairy2, ... so no test sees another's fairies.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("fairy" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** The fairies of this type in the bag, after a GM gives num more. */
    private List<FairyPO> fairies(int tid, int num) throws Exception {
        // GM type 7 puts fairies into the bag; the list holds every fairy of this tid there, not
        // only the new ones.
        client.gm("背包-获得指定物品", "7", String.valueOf(tid), String.valueOf(num));
        return client.master().fairy.getList().stream().filter(f -> f.tid == tid).toList();
    }

    /**
     * Builds a put-on request for the player's gift hero at the given slot.
     */
    private FairyOnReq.Req on(String idHex, int pos) {
        FairyOnReq.Req req = new FairyOnReq.Req();
        req.heroIdHex = client.giftHero();
        req.fairyIdHex = idHex;
        req.pos = (byte) pos;
        return req;
    }

    @Test
    void putOnAndTakeOff() throws Exception {
        String fairy = fairies(FAIRY, 1).get(0)._idHex, tower = fairies(TOWER, 1).get(0)._idHex;
        // The type 2 fairy is refused at slot 1 for its type and at slot 2 for the hero's stars,
        // so only FAIRY goes on.
        client.assertNotice(FairyOnReq.class, on(tower, 1), "[仙器类型有误]");
        client.assertNotice(FairyOnReq.class, on(tower, 2), "[英雄星级不够]");
        client.send(FairyOnReq.class, on(fairy, 1));
        assertEquals(FAIRY, ((Map<?, ?>) client.awaitMap(FairyOnResp.class).get("fairy")).get("tid"));
        // fairyMap is keyed by byte slots; an int key would box to Integer and miss.
        assertEquals(FAIRY, client.master().heros.list.get(0).fairy.fairyMap.get((byte) 1).tid);

        FairyOffReq.Req off = new FairyOffReq.Req();
        off.heroIdHex = client.giftHero();
        off.pos = 1;
        client.send(FairyOffReq.class, off);
        assertEquals(1, client.awaitMap(FairyOffResp.class).get("pos"));
        // Taking it off puts the same fairy, by idHex, back in the bag.
        assertEquals(FAIRY, client.master().fairy.getItem(fairy).tid);
        // Slot 1 is empty now, so a second take-off is refused.
        client.assertNotice(FairyOffReq.class, off, "[仙器不存在]");
    }

    @Test
    void composeAndLevelUp() throws Exception {
        // a fairy of 10 fragments and 100 gold, twice
        client.gm("背包-获得指定物品", "8", String.valueOf(FRAGMENT), "20");
        // 300 gold: 100 for each of two composes, leaving 100 for the level up.
        client.gm("钱包-改变钱包数量", "0", "1", "300");
        FairyComposeReq.Req compose = new FairyComposeReq.Req();
        compose.tid = FAIRY;
        client.send(FairyComposeReq.class, compose);
        String first = (String) ((Map<?, ?>) client.awaitMap(FairyComposeResp.class).get("fairy")).get("_idHex");
        client.send(FairyComposeReq.class, compose);
        String second = (String) ((Map<?, ?>) client.awaitMap(FairyComposeResp.class).get("fairy")).get("_idHex");
        // 20 fragments pay for two composes at 10 each, so a third is refused.
        client.assertNotice(FairyComposeReq.class, compose, "[所需仙器碎片数量不足]");
        assertEquals(100, client.master().wallet.m0);

        // level 2 eats another fairy, chosen, and 100 gold
        FairyLevelUpReq.Req up = new FairyLevelUpReq.Req();
        up.fairyIdHex = first;
        // Without a cost selection the level up is refused.
        client.assertNotice(FairyLevelUpReq.class, up, "[请选择指定的英雄哟]");
        up.cs = new CostSelect();
        // Option type 7 with tid FAIRY, naming the second composed fairy as the cost.
        up.cs.addOption((byte) 7, FAIRY, List.of(second));
        client.send(FairyLevelUpReq.class, up);
        assertEquals(FAIRY2, ((Map<?, ?>) client.awaitMap(FairyLevelUpResp.class).get("fairy")).get("tid"));
        client.sync();
        // The second fairy is eaten, leaving only the levelled one in the bag.
        assertEquals(List.of(first), client.master().fairy.getList().stream().map(f -> f._idHex).toList());
        assertEquals(0, client.master().wallet.m0);
        // FAIRY2 is the top level, so another level up is refused.
        client.assertNotice(FairyLevelUpReq.class, up, "[仙器已满级]");
    }

    @Test
    void decomposeBackAndRecycle() throws Exception {
        List<FairyPO> three = fairies(FAIRY, 3);
        String tower = fairies(TOWER, 1).get(0)._idHex;
        FairyDecomposeReq.Req decompose = new FairyDecomposeReq.Req();
        decompose.fairyIdHex = three.get(0)._idHex;
        client.send(FairyDecomposeReq.class, decompose);
        // Decomposing a level-1 fairy gives 5 fragments of type 8.
        assertEquals(List.of(Map.of("type", 8, "tid", FRAGMENT, "num", 5)), client.rewardItems());
        decompose.fairyIdHex = tower;
        client.assertNotice(FairyDecomposeReq.class, decompose, "[该仙器不可分解]");

        // back costs 10 diamonds for 10 fragments; recycle gives 500 gold
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        FairyBackReq.Req back = new FairyBackReq.Req();
        back.fairyIdHex = three.get(1)._idHex;
        client.send(FairyBackReq.class, back);
        assertEquals(List.of(Map.of("type", 8, "tid", FRAGMENT, "num", 10)), client.rewardItems());
        client.assertNotice("[回炉成功]");
        FairyRecycleReq.Req recycle = new FairyRecycleReq.Req();
        recycle.fairyIdHex = tower;
        client.assertNotice(FairyRecycleReq.class, recycle, "[该仙器无法回收]");
        recycle.fairyIdHex = three.get(2)._idHex;
        client.send(FairyRecycleReq.class, recycle);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 500)), client.rewardItems());
        client.sync();
        // All three FAIRY fairies are gone, and only the tower is left.
        assertEquals(List.of(tower), client.master().fairy.getList().stream().map(f -> f._idHex).toList());

        // the 15 fragments, 10 gold each
        FairyFragmentDecomposeReq.Req fragments = new FairyFragmentDecomposeReq.Req();
        fragments.tid = FRAGMENT;
        // 5 from decompose plus 10 from back make 15, so asking for 16 is refused and the count
        // stays.
        fragments.num = 16;
        client.send(FairyFragmentDecomposeReq.class, fragments);
        client.sync();
        assertEquals(15, client.master().fairyFragment.count(FRAGMENT));
        fragments.num = 15;
        client.send(FairyFragmentDecomposeReq.class, fragments);
        // 15 fragments at 10 gold each.
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 150)), client.rewardItems());
        client.sync();
        // 500 from the recycle plus 150.
        assertEquals(650, client.master().wallet.m0);
        assertEquals(0, client.master().fairyFragment.count(FRAGMENT));
    }
}
