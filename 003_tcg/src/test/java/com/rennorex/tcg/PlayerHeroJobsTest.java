package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.common.vo.HeroVO;
import com.rennorex.tcg.game.fight.msg.PositionUpdateReq;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.item.hero.msg.HeroGradeUpReq;
import com.rennorex.tcg.game.item.hero.msg.HeroLevelUpReq;
import com.rennorex.tcg.game.item.hero.msg.HeroStarUpReq;
import com.rennorex.tcg.game.item.hero.msg.HeroStarUpResp;
import com.rennorex.tcg.game.login.msg.LoginResp;
import com.rennorex.tcg.game.master.msg.CreateReq;
import com.rennorex.tcg.game.master.msg.CreateResp;
import com.rennorex.tcg.game.master.msg.InitDoneResp;
import com.rennorex.tcg.game.master.msg.InitReq;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.CreateData;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The jobs of a player and the heroes on the started server, with the workbooks of excel/debug/:
 * a role is made and enters the game, summons a hero, levels, grades and stars a hero up and
 * changes the lineup. Each job ends in the handler's answer, and the server logs no error.
 */
class PlayerHeroJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift hero of a male master (GDGuide), and the one hero the normal summon (type 1) gives. */
    static final int GIFT = 101901, SUMMONED = 102001;

    static int players;
    GameTestClient client;
    /** A new account and master name for each test (2-6 characters). */
    String name;

    @BeforeEach
    void player() {
        client = new GameTestClient(server);
        name = "hero" + ++players;
    }

    @AfterEach
    void close() {
        client.close();
    }

    @Test
    void createAndEnter() throws Exception {
        LoginResp login = client.login(name);
        assertFalse(login.masterCreated);
        CreateData create = new CreateData();
        create.name = name;
        CreateResp created = client.request(CreateReq.class, create, CreateResp.class);
        assertEquals(0, created.code, created.note);
        client.request(InitReq.class, null, InitDoneResp.class);
        assertTrue(client.skipped.size() > 10, "init messages: " + client.skipped);
        // the new player's gift hero stands in the main lineup
        HeroPO gift = client.hero(GIFT);
        assertEquals(gift._idHex, client.master().fight.getPosition(1001).grids.get(0)._idHex);
    }

    /** A frozen player logging in again is refused, and the login is not counted. */
    @Test
    void frozenPlayerIsRefused() throws Exception {
        client.enter(name);
        MasterPO master = client.master();
        int logins = master.archive.loginTimesTotal;
        // frozen for an hour, as /gm/freeze/create leaves him
        master.status.freezeUntil = System.currentTimeMillis() + 3600_000L;
        master.status.freezeReason = "封号";
        try (GameTestClient again = new GameTestClient(server)) {
            LoginResp refused = again.relogin(name);
            assertEquals(-1, refused.code);
            assertEquals("封号", refused.note);
        }
        assertEquals(logins, master.archive.loginTimesTotal);
    }

    @Test
    void summonHero() throws Exception {
        client.enter(name);
        assertEquals(SUMMONED, client.summon().result.get(0).tid);
        client.hero(SUMMONED);
        // the day's free summon is spent: the next one costs 100 diamonds, which the player lacks
        client.send(HeroCallExeReq.class, Map.of("value", 1));
        client.sync();
        assertFalse(client.skipped.contains("9.4"));
        assertEquals("[没有足够的元宝]", client.lastNotice());
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        assertEquals(SUMMONED, client.summon().result.get(0).tid);
        assertEquals(0, client.master().wallet.m1);
        assertEquals(3, client.master().heros.list.size());
    }

    @Test
    void levelHeroUp() throws Exception {
        client.enter(name);
        String gift = client.hero(GIFT)._idHex;
        Map<String, Object> resp = client.levelUp(gift, 5);
        assertEquals(gift, resp.get("_idHex"));
        assertEquals(5, resp.get("level"));
        // levels 2-5 cost 600 hero exp and 600 gold
        assertEquals(400, client.master().wallet.heroExp);
        assertEquals(400, client.master().wallet.m0);
        // level 6 needs grade 1: the answer is a notice, and the hero stays at 5
        HeroLevelUpReq.Req req = new HeroLevelUpReq.Req();
        req._idHex = gift;
        req.level = 6;
        client.assertNotice(HeroLevelUpReq.class, req, "[阶数不够,需要1阶]");
        assertEquals(5, client.hero(GIFT).level);
    }

    @Test
    void gradeHeroUp() throws Exception {
        client.enter(name);
        String gift = client.hero(GIFT)._idHex;
        client.levelUp(gift, 5);
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        client.gm("背包-获得指定物品", "3", "100001", "1");
        HeroVO.IdHex req = new HeroVO.IdHex();
        req._idHex = gift;
        client.send(HeroGradeUpReq.class, req);
        Map<String, Object> resp = client.awaitMap(HeroBaseUpdateResp.class);
        assertEquals(1, resp.get("grade"));
        assertEquals(0, client.master().props.count(100001));
        assertEquals(0, client.master().wallet.m0);
        // the next grade asks for the level limit of grade 1, 7
        client.assertNotice(HeroGradeUpReq.class, req, "[英雄等级要达到7级才可升阶]");
    }

    @Test
    void starHeroUp() throws Exception {
        client.enter(name);
        client.summon();
        HeroStarUpReq.Req req = new HeroStarUpReq.Req();
        req._idHex = client.hero(GIFT)._idHex;
        req.cs = new CostSelect();
        // the star cost of 101901 is one 3-star hero (type 11, limit 3): the summoned one
        req.cs.addOption((byte) 11, 3, List.of(client.hero(SUMMONED)._idHex));
        client.send(HeroStarUpReq.class, req);
        Map<String, Object> resp = client.awaitMap(HeroStarUpResp.class);
        assertEquals(req._idHex, resp.get("_idHex"));
        assertEquals(101902, resp.get("tidNew"));
        assertEquals(GIFT, resp.get("tidOld"));
        client.sync();
        assertEquals(1, client.master().heros.list.size());
    }

    @Test
    void starUpTakesNoMoreThanItsCost() throws Exception {
        client.enter(name);
        client.gm("背包-获得指定物品", "1", String.valueOf(SUMMONED), "2");
        HeroStarUpReq.Req req = new HeroStarUpReq.Req();
        req._idHex = client.hero(GIFT)._idHex;
        req.cs = new CostSelect();
        // two 3-star heroes chosen for a cost of one: refused, and both are kept
        req.cs.addOption((byte) 11, 3, client.master().heros.list.stream().filter(h -> h.tid == SUMMONED).map(h -> h._idHex).toList());
        client.assertNotice(HeroStarUpReq.class, req, "[请选择1个英雄]");
        assertEquals(3, client.master().heros.list.size());
        assertEquals(GIFT, client.hero(GIFT).tid);
    }

    @Test
    void changeLineup() throws Exception {
        client.enter(name);
        client.summon();
        PositionPO position = new PositionPO();
        position.tid = 1;
        position.applyTo = 1001;
        position.addHero(client.hero(GIFT)._idHex, (byte) 2);
        position.addHero(client.hero(SUMMONED)._idHex, (byte) 1);
        client.send(PositionUpdateReq.class, position);
        Map<String, Object> resp = client.awaitMap(PositionUpdateResp.class);
        assertEquals(2, ((List<?>) ((Map<?, ?>) resp.get("position")).get("grids")).size());
        assertEquals(2, client.master().fight.getPosition(1001).grids.size());
    }

    /** A 33001 lineup refused for a repeated hero leaves the hero in its sibling 33002. */
    @Test
    void refusedLineupKeepsSibling() throws Exception {
        client.enter(name);
        String first = client.giveHero(SUMMONED)._idHex;
        client.gm("背包-获得指定物品", "1", String.valueOf(SUMMONED), "1");
        String second = client.master().heros.list.stream().filter(h -> h.tid == SUMMONED && !h._idHex.equals(first))
                .findFirst().orElseThrow()._idHex;
        PositionPO sibling = new PositionPO();
        sibling.tid = 1;
        sibling.applyTo = 33002;
        sibling.addHero(first, (byte) 1);
        client.send(PositionUpdateReq.class, sibling);
        client.awaitMsg(PositionUpdateResp.class);
        PositionPO position = new PositionPO();
        position.tid = 1;
        position.applyTo = 33001;
        position.addHero(first, (byte) 1);
        position.addHero(second, (byte) 2);
        assertEquals("[上阵英雄重复]", client.ask(PositionUpdateReq.class, position));
        assertEquals(List.of(first), client.master().fight.getPositionNoDefault(33002).grids.stream().map(g -> g._idHex).toList());
    }
}
