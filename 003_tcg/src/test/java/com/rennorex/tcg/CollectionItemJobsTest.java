package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.CollectionItem.CollectionItemSellReq;
import com.rennorex.tcg.game.bag.msg.ItemUseReq;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.vo.CollectionItemPosVO;
import com.rennorex.tcg.game.common.vo.CollectionItemRecVO;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCampAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionJobAttrRow;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemLvlUpReq;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemLvlUpResp;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemOffReq;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemOffResp;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemOnReq;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemOnResp;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemPosChangeReq;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemPosChangeResp;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionSkillChangeResp;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallDataReq;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallDataResp;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallReq;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionItemCallResp;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionOptionalReq;
import com.rennorex.tcg.game.res.collectionItem.msg.CollectionOptionalResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The collection-item jobs on the started server, with 藏品.xlsx of excel/debug/ and the 13-star
 * hero 120113 a wearer needs: put on, move, take off, sell, level up, summon and choose, and the
 * GM's custom and drawn collection items.
 */
class CollectionItemJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * 藏品基础: small items of quality 3 and 4 (slots 0-5), a large one of quality 5 for the hero
     * prototype 1201 (slots 6-8), a fixed one; the summon order item.
     */
    static final int BRONZE = 130001, JADE = 130002, CROWN = 130003, FIXED = 130004, HERO13 = 120113, ORDER = 120003;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("coll" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** The 13-star hero, given by a GM. */
    private HeroPO hero13() throws Exception {
        client.gm("背包-获得指定物品", "1", String.valueOf(HERO13), "1");
        return client.master().heros.list.stream().filter(h -> h.tid == HERO13).findFirst().orElseThrow();
    }

    /** The newest collection item of this type in the bag, after a GM gives one. */
    private CollectionItemPO item(int tid) throws Exception {
        client.gm("背包-获得指定物品", "13", String.valueOf(tid), "1");
        return newest(tid);
    }

    private CollectionItemPO newest(int tid) {
        List<CollectionItemPO> list = client.master().collection.getList().stream().filter(c -> c.tid == tid).toList();
        return list.get(list.size() - 1);
    }

    private CollectionItemOnReq.Req on(String heroIdHex, int pos, String idHex) {
        CollectionItemPosVO vo = new CollectionItemPosVO();
        vo.pos = (byte) pos;
        vo.cid = idHex;
        CollectionItemOnReq.Req req = new CollectionItemOnReq.Req();
        req.heroIdHex = heroIdHex;
        req.equipIdHexList = List.of(vo);
        return req;
    }

    private CollectionItemSellReq.Req sell(String idHex, String heroIdHex) {
        CollectionItemRecVO vo = new CollectionItemRecVO();
        vo._idHex = idHex;
        vo._heroidHex = heroIdHex;
        vo.num = 1;
        CollectionItemSellReq.Req req = new CollectionItemSellReq.Req();
        req.list = List.of(vo);
        return req;
    }

    @Test
    void wearMoveAndSell() throws Exception {
        String bronze = item(BRONZE)._idHex, jade = item(JADE)._idHex;
        client.assertNotice(CollectionItemOnReq.class, on(client.master().heros.list.get(0)._idHex, 0, bronze), "[英雄星级不够]");
        String hero = hero13()._idHex;
        client.assertNotice(CollectionItemOnReq.class, on(hero, 6, bronze), "[此位置不能放置该藏品]");
        client.send(CollectionItemOnReq.class, on(hero, 0, bronze));
        assertEquals(BRONZE, ((Map<?, ?>) ((Map<?, ?>) client.awaitMap(CollectionItemOnResp.class).get("CollectionMap")).get("0")).get("tid"));
        client.send(CollectionItemOnReq.class, on(hero, 1, jade));
        client.awaitMap(CollectionItemOnResp.class);

        // slot 0 moves to the empty 2; slots 0 and 6 don't swap
        CollectionItemPosChangeReq.Req move = new CollectionItemPosChangeReq.Req();
        move.heroIdHex = hero;
        move.posA = 0;
        move.posB = 6;
        client.assertNotice(CollectionItemPosChangeReq.class, move, "[无法交换藏品位置]");
        move.posB = 2;
        client.send(CollectionItemPosChangeReq.class, move);
        assertEquals(List.of(0), client.awaitMap(CollectionItemOffResp.class).get("posList"));
        assertEquals(List.of("2"), List.copyOf(((Map<?, ?>) client.awaitMap(CollectionItemPosChangeResp.class).get("CollectionMap")).keySet()));

        CollectionItemOffReq.Req off = new CollectionItemOffReq.Req();
        off.heroIdHex = hero;
        off.posList = List.of((byte) 2, (byte) 3);
        client.send(CollectionItemOffReq.class, off);
        assertEquals(List.of(2), client.awaitMap(CollectionItemOffResp.class).get("posList"));
        assertEquals("[你没有穿这件装备]", client.lastNotice());

        // sold from the bag (quality 3: 100 gold) and from the hero (quality 4: 200 gold)
        client.send(CollectionItemSellReq.class, sell(bronze, null));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100)), client.rewardItems());
        client.send(CollectionItemSellReq.class, sell(jade, hero));
        assertEquals(List.of(1), client.awaitMap(CollectionItemOffResp.class).get("posList"));
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 200)), client.rewardItems());
        client.sync();
        assertEquals(300, client.master().wallet.m0);
        assertEquals(0, client.master().collection.getList().size());
    }

    @Test
    void unsellableItemStays() throws Exception {
        // a worn item of level 2 has no row in 藏品回收: its sale is refused and it stays worn
        String hero = hero13()._idHex;
        client.gm("藏品-自定义藏品", String.valueOf(CROWN), "5", "1", "1", "1201");
        String crown = newest(CROWN)._idHex;
        client.send(CollectionItemOnReq.class, on(hero, 6, crown));
        client.awaitMap(CollectionItemOnResp.class);
        client.gm("钱包-改变钱包数量", "0", "1", "600");
        CollectionItemLvlUpReq.Req up = new CollectionItemLvlUpReq.Req();
        up.heroIdHex = hero;
        up.cIdHexs = crown;
        for (int lvl = 1; lvl <= 2; lvl++) {
            client.gm("藏品-自定义藏品", String.valueOf(CROWN), "5", "1", "1", "1201");
            up.costIdHexs = newest(CROWN)._idHex;
            client.send(CollectionItemLvlUpReq.class, up);
            assertEquals(lvl, ((Map<?, ?>) ((Map<?, ?>) client.awaitMap(CollectionItemLvlUpResp.class).get("CollectionMap")).get("6")).get("lvl"));
        }
        client.assertNotice(CollectionItemSellReq.class, sell(crown, hero), "[藏品不能回收]");
        assertEquals(2, client.master().heros.getItem(hero).collection.getByOnlyID(crown).lvl);
    }

    @Test
    void swapWithFullBag() throws Exception {
        String hero = hero13()._idHex;
        client.send(CollectionItemOnReq.class, on(hero, 0, item(BRONZE)._idHex));
        client.awaitMap(CollectionItemOnResp.class);
        // 30 jade items fill the bag: the worn bronze finds no grid and stays on
        client.gm("背包-获得指定物品", "13", String.valueOf(JADE), "30");
        client.send(CollectionItemOnReq.class, on(hero, 0, newest(JADE)._idHex));
        client.awaitMap(CollectionItemOnResp.class);
        assertEquals("[背包已满]", client.lastNotice());
        client.sync();
        assertEquals(BRONZE, client.hero(HERO13).collection.csMap.get((byte) 0).tid);
        assertEquals(30, client.master().collection.count(JADE));
    }

    @Test
    void levelUpHeroItem() throws Exception {
        String hero = hero13()._idHex;
        // the GMs' custom items of quality 5, for the hero prototype 1201
        client.gm("藏品-自定义藏品", String.valueOf(CROWN), "5", "1", "1", "1201");
        CollectionItemPO crown = newest(CROWN);
        client.gm("自定义道具-自定义藏品", String.valueOf(CROWN), "5", "1", "1", "0", "1201");
        CollectionItemPO food = newest(CROWN);
        assertEquals(List.of(1201, 1201), List.of(crown.collectionItemHeroId, food.collectionItemHeroId));
        assertTrue(crown.heroAttrStr.startsWith("3:"), crown.heroAttrStr);

        // worn, one item of its hero brings the hero its first skill
        client.send(CollectionItemOnReq.class, on(hero, 6, crown._idHex));
        assertEquals(List.of(1206001), client.awaitMap(CollectionSkillChangeResp.class).get("skills"));
        client.awaitMap(CollectionItemOnResp.class);

        CollectionItemLvlUpReq.Req up = new CollectionItemLvlUpReq.Req();
        up.heroIdHex = hero;
        up.cIdHexs = crown._idHex;
        up.costIdHexs = item(BRONZE)._idHex;
        client.assertNotice(CollectionItemLvlUpReq.class, up, "[所选藏品不能用来升级]");
        // another item of its hero and 3 x 100 gold give level 1 to its three attributes
        up.costIdHexs = food._idHex;
        client.gm("钱包-改变钱包数量", "0", "1", "300");
        client.send(CollectionItemLvlUpReq.class, up);
        Map<?, ?> leveled = (Map<?, ?>) ((Map<?, ?>) client.awaitMap(CollectionItemLvlUpResp.class).get("CollectionMap")).get("6");
        assertEquals(List.of(1, "1:50", "2:5", "3:5"), List.of(leveled.get("lvl"), leveled.get("camp_lvlup_AttrStr"),
                leveled.get("job_lvlup_AttrStr"), leveled.get("hero_lvlup_AttrStr")));
        client.sync();
        assertEquals(0, client.master().wallet.m0);
        assertEquals(List.of(BRONZE), client.master().collection.getList().stream().map(c -> c.tid).toList());
    }

    @Test
    void summonAndChoose() throws Exception {
        SimpleVO.Tid single = new SimpleVO.Tid();
        single.value = 1;
        client.assertNotice(CollectionItemCallReq.class, single, "[所需道具数量不足]");
        // one order for one, ten for ten with the last one of quality 4 at least; each adds points
        client.gm("背包-获得指定物品", "3", String.valueOf(ORDER), "11");
        client.send(CollectionItemCallReq.class, single);
        assertEquals(1, ((List<?>) client.awaitMap(CollectionItemCallResp.class).get("result")).size());
        SimpleVO.Tid ten = new SimpleVO.Tid();
        ten.value = 2;
        client.send(CollectionItemCallReq.class, ten);
        assertEquals(10, ((List<?>) client.awaitMap(CollectionItemCallResp.class).get("result")).size());
        assertEquals(110, ((Map<?, ?>) client.awaitMap(CollectionItemCallDataResp.class).get("data")).get("points"));
        client.sync();
        assertEquals(List.of(10, 1), List.of(client.master().collection.count(BRONZE), client.master().collection.count(JADE)));
        // 50 points a call of the points pool, also as the GM's draw
        SimpleVO.Tid points = new SimpleVO.Tid();
        points.value = 3;
        client.send(CollectionItemCallReq.class, points);
        client.awaitMap(CollectionItemCallResp.class);
        client.gm("藏品-藏品抽奖", "3");
        client.assertNotice(CollectionItemCallReq.class, points, "[积分不足]");
        assertEquals(List.of(3, 10), List.of(client.master().collection.count(JADE), client.master().res.colltCall.points));
        // the summon data, as the client asks for it
        client.send(CollectionItemCallDataReq.class, null);
        assertEquals(10, ((Map<?, ?>) client.awaitMap(CollectionItemCallDataResp.class).get("data")).get("points"));

        // a chosen item: camp 1 and its attribute of type 1, job attribute of type 2
        CollectionOptionalReq.Req choose = new CollectionOptionalReq.Req();
        choose.CollectionId = FIXED;
        choose.camp = 1;
        choose.job = 1;
        choose.campIdx = 1;
        choose.jobIdx = 2;
        client.assertNotice(CollectionOptionalReq.class, choose, "[固定藏品，无法选择属性！]");
        choose.CollectionId = JADE;
        choose.campIdx = 3;
        client.assertNotice(CollectionOptionalReq.class, choose, "[属性不在相应属性组，自选失败！]");
        choose.campIdx = 1;
        client.send(CollectionOptionalReq.class, choose);
        client.awaitMsg(CollectionOptionalResp.class);
        CollectionItemPO chosen = newest(JADE);
        assertEquals(List.of("1:400", "2:20"), List.of(chosen.campAttrStr, chosen.jobAttrStr));
        // job 2 draws from its own job group, attribute type 5
        choose.job = 2;
        choose.jobIdx = 5;
        client.send(CollectionOptionalReq.class, choose);
        client.awaitMsg(CollectionOptionalResp.class);
        assertEquals(List.of(2, "5:10"), List.of((int) newest(JADE).job, newest(JADE).jobAttrStr));
        // the fixed item out of its gift box (item type 20), with its fixed camp 2
        client.gm("背包-获得指定物品", "3", "120004", "1");
        ItemUseReq.Req use = new ItemUseReq.Req();
        use.type = 3;
        use.tid = 120004;
        use.num = 1;
        client.send(ItemUseReq.class, use);
        String boxed = (String) ((List<?>) ((Map<?, ?>) client.awaitMap(NoticeDialogResp.class).get("instanceMap")).get("13")).get(0);
        client.sync();
        assertEquals(List.of(FIXED, 2), List.of(client.master().collection.getItem(boxed).tid, (int) client.master().collection.getItem(boxed).camp));
        client.gm("藏品-客户端藏品定制", String.valueOf(CROWN), "1", "1", "1201", "1", "2", "3");
        assertEquals(List.of("1:400", "2:20", "3:20"), List.of(newest(CROWN).campAttrStr, newest(CROWN).jobAttrStr, newest(CROWN).heroAttrStr));
    }

    /**
     * A randomly made item of size 2 and quality 4 draws its camp and job from the size-2 rows
     * (camp 3, job 4), not from the size-1 rows of its quality (camp 1, jobs 1 and 2). The three
     * rows are added to the loaded config for this test only.
     */
    @Test
    void randomItemOfItsOwnSize() {
        CollectionItemBaseRow base = new CollectionItemBaseRow();
        base.id = 130005;
        base.ctype = 2;
        base.quality = 4;
        CollectionCampAttrRow camp = new CollectionCampAttrRow();
        camp.ctype = 2;
        camp.qua = 4;
        camp.camp = 3;
        camp.attrs = "1";
        camp.campweight = 1;
        CollectionJobAttrRow job = new CollectionJobAttrRow();
        job.ctype = 2;
        job.qua = 4;
        job.job = 4;
        job.attrs = "3";
        job.jobweight = 1;
        Game.config.collectionItem.base.create(base);
        Game.config.collectionItem.campAttrs.getList().add(camp);
        Game.config.collectionItem.jobAttrs.getList().add(job);
        try {
            CollectionItemPO item = new CollectionItemPO(client.master(), base.id, 1);
            assertEquals(List.of(3, 4), List.of((int) item.camp, (int) item.job));
        } finally {
            Game.config.collectionItem.base.delete(base.id);
            Game.config.collectionItem.campAttrs.getList().remove(camp);
            Game.config.collectionItem.jobAttrs.getList().remove(job);
        }
    }
}
