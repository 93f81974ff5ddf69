package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.bag.msg.use.CustomRuneReq;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.hero.rune.msg.RuneBreakReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneBreakResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneDecomposeReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneLevelUpReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneLevelUpResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneOffReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneOffResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneOnReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneOnResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneRecastReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneRecastSaveReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneReforgeResp;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.game.res.rune.msg.RuneForgeReq;
import com.rennorex.tcg.game.res.rune.msg.RuneForgeResp;
import com.rennorex.tcg.game.res.rune.msg.RuneResResp;
import com.rennorex.tcg.game.res.rune.msg.RuneRewardReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The rune jobs on the started server, with 符文.xlsx of excel/debug/: put on and take off, level
 * up, recast and save, forge, melting reward, decompose, break, the custom rune item and the GM's
 * custom rune.
 */
class RuneJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * 符文基础: the exp rune (100 exp), the level-1 rune 4 that needs 100 exp for its level 2 (14),
     * the rune 5 that breaks into 10001; the custom rune item and the essence item 100004.
     */
    static final int EXP = 1, RUNE = 4, RUNE2 = 14, BREAKABLE = 5, BROKEN = 10001, CUSTOM = 120002, ESSENCE = 100004;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("rune" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** The runes of this type in the bag, given by a GM first. */
    private List<RunePO> runes(int tid, int num) throws Exception {
        client.gm("背包-获得指定物品", "5", String.valueOf(tid), String.valueOf(num));
        return client.master().runes.getList().stream().filter(r -> r.tid == tid).toList();
    }

    /** The rune of the answer to a request. */
    private Map<?, ?> runeIn(Class<?> input, Object req, Class<?> output) throws Exception {
        client.send(input, req);
        return (Map<?, ?>) client.awaitMap(output).get("rune");
    }

    private RuneForgeReq.Req forge(int type, String... ids) {
        RuneForgeReq.Req req = new RuneForgeReq.Req();
        req.type = type;
        req.ids = List.of(ids);
        return req;
    }

    @Test
    void putOnLevelUpTakeOff() throws Exception {
        String rune = runes(RUNE, 1).get(0)._idHex;
        runes(EXP, 1);
        RuneOnReq.Req on = new RuneOnReq.Req();
        on.heroIdHex = client.giftHero();
        on.runeIdHex = rune;
        on.pos = 3;
        client.assertNotice(RuneOnReq.class, on, "[玺印栏位未解锁]");
        on.pos = 1;
        assertEquals(RUNE, runeIn(RuneOnReq.class, on, RuneOnResp.class).get("tid"));

        // the exp rune's 100 exp take the worn rune to level 2: a skill to level 2, its attribute
        // to group 2 and a level attribute
        RuneLevelUpReq.Req up = new RuneLevelUpReq.Req();
        up.runeIdHex = rune;
        up.heroIdHex = client.giftHero();
        up.pos = 1;
        up.consume = new MixRes("5:" + EXP + ":1");
        Map<?, ?> leveled = runeIn(RuneLevelUpReq.class, up, RuneLevelUpResp.class);
        assertEquals(RUNE2, leveled.get("tid"));
        assertEquals(List.of(31), leveled.get("levelAttrIds"));
        assertTrue((Integer) ((List<?>) leveled.get("attrIds")).get(0) / 10 == 2, leveled.toString());
        assertTrue(((List<?>) leveled.get("skillIds")).stream().anyMatch(s -> (Integer) s % 10 == 2), leveled.toString());
        client.sync();
        assertEquals(0, client.master().runes.count(EXP));
        client.assertNotice(RuneLevelUpReq.class, up, "[强化玺印选择有误]");

        RuneOffReq.Req off = new RuneOffReq.Req();
        off.heroIdHex = client.giftHero();
        off.pos = 1;
        client.send(RuneOffReq.class, off);
        assertEquals(1, client.awaitMap(RuneOffResp.class).get("pos"));
        assertEquals(RUNE2, client.master().runes.getItem(rune).tid);
        client.assertNotice(RuneOffReq.class, off, "[玺印不存在]");
    }

    /** A swap the bag has no room for (its capacity lowered below what it holds) is refused, and both runes are kept. */
    @Test
    void refusedSwapKeepsBothRunes() throws Exception {
        List<RunePO> two = runes(RUNE, 2);
        RuneOnReq.Req on = new RuneOnReq.Req();
        on.heroIdHex = client.giftHero();
        on.runeIdHex = two.get(0)._idHex;
        on.pos = 1;
        runeIn(RuneOnReq.class, on, RuneOnResp.class);
        client.master().runes.capacity = 0;
        on.runeIdHex = two.get(1)._idHex;
        assertEquals("[背包已满]", client.ask(RuneOnReq.class, on));
        assertEquals(two.get(0)._idHex, client.master().heros.getItem(client.giftHero()).rune.map.get((byte) 1)._idHex);
        assertEquals(List.of(two.get(1)._idHex), client.master().runes.getList().stream().map(r -> r._idHex).toList());
    }

    @Test
    void recastAndSave() throws Exception {
        String rune = runes(RUNE, 1).get(0)._idHex;
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        RuneRecastReq.Req recast = new RuneRecastReq.Req();
        recast.runeIdHex = rune;
        recast.type = 3;
        client.assertNotice(RuneRecastReq.class, recast, "[重铸方式有误]");
        // the whole recast (100 gold) draws new skills and attributes, kept aside until saved
        recast.type = 0;
        Map<?, ?> cast = (Map<?, ?>) runeIn(RuneRecastReq.class, recast, RuneReforgeResp.class).get("reCast");
        assertEquals(List.of(2, 1), List.of(((List<?>) cast.get("skillIds")).size(), ((List<?>) cast.get("attrIds")).size()));
        assertEquals(0, client.master().wallet.m0);
        RuneRecastSaveReq.Req save = new RuneRecastSaveReq.Req();
        save.runeIdHex = rune;
        Map<?, ?> saved = runeIn(RuneRecastSaveReq.class, save, RuneReforgeResp.class);
        assertEquals(List.of(cast.get("skillIds"), cast.get("attrIds")), List.of(saved.get("skillIds"), saved.get("attrIds")));
        assertEquals(List.of(), ((Map<?, ?>) saved.get("reCast")).get("skillIds"));
        // a recast of the skills alone costs 50 gold, which is spent
        recast.type = 1;
        client.assertNotice(RuneRecastReq.class, recast, "[所需消耗的金币数量不足]");
    }

    @Test
    void forgeMeltAndDecompose() throws Exception {
        List<RunePO> four = runes(RUNE, 4);
        client.gm("钱包-改变钱包数量", "0", "1", "200");
        client.assertNotice(RuneForgeReq.class, forge(1, four.get(0)._idHex), "[请重新选择]");
        // way 1 always makes a rune 5 of two runes 4; way 2 always fails, gives half their essence
        // back and 2 x 500 melting points, enough for the melting reward, a rune 4
        Map<?, ?> made = runeIn(RuneForgeReq.class, forge(1, four.get(0)._idHex, four.get(1)._idHex), RuneForgeResp.class);
        assertEquals(BREAKABLE, made.get("tid"));
        client.send(RuneForgeReq.class, forge(2, four.get(2)._idHex, four.get(3)._idHex));
        assertEquals(1000, ((Map<?, ?>) client.awaitMap(RuneResResp.class).get("data")).get("meltingNum"));
        List<?> back = client.rewardItems();
        assertEquals(List.of(Map.of("type", 3, "tid", ESSENCE, "num", 10)), back);
        client.assertNotice("[合成失败]");
        assertEquals(RUNE, runeIn(RuneRewardReq.class, null, RuneForgeResp.class).get("tid"));
        client.sync();
        assertEquals(0, client.master().res.runeRes.meltingNum);
        client.assertNotice(RuneRewardReq.class, null, "[兑换奖励所需的熔炼值不足]");

        RuneDecomposeReq.Req decompose = new RuneDecomposeReq.Req();
        decompose.runeIdHex = (String) made.get("_idHex");
        client.send(RuneDecomposeReq.class, decompose);
        back = client.rewardItems();
        assertEquals(List.of(Map.of("type", 3, "tid", ESSENCE, "num", 10)), back);
        client.sync();
        assertEquals(20, client.master().props.count(ESSENCE));
        assertEquals(1, client.master().runes.getList().size());
    }

    @Test
    void breakRune() throws Exception {
        List<RunePO> three = runes(BREAKABLE, 3);
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        RuneBreakReq.Req req = new RuneBreakReq.Req();
        req.runeIdHex = three.get(0)._idHex;
        req.runeList = List.of(three.get(1)._idHex);
        client.assertNotice(RuneBreakReq.class, req, "[突破材料选择有误]");
        // two more runes 5 and 100 diamonds break it into 10001, its attribute raised to group 2
        req.runeList = List.of(three.get(1)._idHex, three.get(2)._idHex);
        Map<?, ?> broken = runeIn(RuneBreakReq.class, req, RuneBreakResp.class);
        assertEquals(BROKEN, broken.get("tid"));
        assertTrue((Integer) ((List<?>) broken.get("attrIds")).get(0) / 10 == 2, broken.toString());
        client.sync();
        assertEquals(1, client.master().runes.getList().size());
        assertEquals(0, client.master().wallet.m1);
    }

    @Test
    void customRunes() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(CUSTOM), "1");
        CustomRuneReq.Req req = new CustomRuneReq.Req();
        req.tid = CUSTOM;
        req.skills = List.of(1202001);
        client.assertNotice(CustomRuneReq.class, req, "[技能选择有误]");
        // the item's rune 4 with the chosen skill of group 1
        req.skills = List.of(1203001);
        client.send(CustomRuneReq.class, req);
        Map<?, ?> instances = (Map<?, ?>) client.awaitMap(NoticeDialogResp.class).get("instanceMap");
        RunePO rune = client.master().runes.getItem((String) ((List<?>) instances.get("5")).get(0));
        assertEquals(List.of(RUNE, List.of(1203001)), List.of(rune.tid, rune.skillIds));
        assertEquals(0, client.master().props.count(CUSTOM));

        client.gm("自定义道具-自定义符文", "4", "11#99", "1201001");
        assertEquals("[属性id:99填错了!]", client.lastNotice());
        client.gm("自定义道具-自定义符文", "4", "11#12", "1201001#1202001");
        assertEquals("[已添加符文!]", client.lastNotice());
        RunePO made = client.master().runes.getList().get(1);
        assertEquals(List.of(List.of(11, 12), List.of(1201001, 1202001)), List.of(made.attrIds, made.skillIds));
    }
}
