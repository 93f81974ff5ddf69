/*
 * Drives guild features end to end through GameTestClient against one shared GameTestServer, each
 * test building its own leader and, where needed, a member that joins the leader's guild. The
 * helpers chain: player() opens and registers a client, leader() raises it with GM commands and
 * creates a guild, member() joins that guild by the leader's hex id, and give() funds either a
 * wallet slot or the bag. Tests send a request, then wait for the typed answer or assert a notice,
 * and call sync() before reading master() to compare wallet, bag and guild values with worked cost
 * numbers.
 */
package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.guild.msg.GetGuildActiveLevelRewardReq;
import com.rennorex.tcg.game.guild.msg.MyGuildActiveResp;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.msg.donate.GetDonateBoxReq;
import com.rennorex.tcg.game.guild.msg.donate.GuildDonateExeReq;
import com.rennorex.tcg.game.guild.msg.donate.GuildDonateReq;
import com.rennorex.tcg.game.guild.msg.donate.GuildDonateResp;
import com.rennorex.tcg.game.guild.msg.donate.MyGuildDonateResp;
import com.rennorex.tcg.game.guild.msg.pos.JoinGuildReq;
import com.rennorex.tcg.game.guild.msg.pvp.GuildPvPSkillUpdate;
import com.rennorex.tcg.game.guild.msg.pvp.LevelUpGuildPvPAttrReq;
import com.rennorex.tcg.game.guild.msg.pvp.LevelUpGuildPvPAttrResp;
import com.rennorex.tcg.game.guild.msg.pvp.LevelUpGuildPvPSkillReq;
import com.rennorex.tcg.game.guild.msg.pvp.ResetGuildPvPAttrReq;
import com.rennorex.tcg.game.guild.msg.pvp.ResetGuildPvPAttrResp;
import com.rennorex.tcg.game.guild.msg.pvp.ResetGuildPvPSkillReq;
import com.rennorex.tcg.game.guild.msg.redenvelope.DrawEnvelopeReq;
import com.rennorex.tcg.game.guild.msg.redenvelope.DrawEnvelopeResp;
import com.rennorex.tcg.game.guild.msg.redenvelope.GiveEnvelopeReq;
import com.rennorex.tcg.game.guild.msg.redenvelope.GuildEnvelopeReq;
import com.rennorex.tcg.game.guild.msg.redenvelope.GuildEnvelopeResp;
import com.rennorex.tcg.game.guild.msg.skill.GuildSkillResp;
import com.rennorex.tcg.game.guild.msg.skill.LightGuildSkillReq;
import com.rennorex.tcg.game.guild.msg.skill.ResetGuildSkillReq;
import com.rennorex.tcg.game.guild.treasure.msg.BuyGuildTreasureReq;
import com.rennorex.tcg.game.guild.treasure.msg.GuildTreasureReq;
import com.rennorex.tcg.game.guild.treasure.msg.GuildTreasureResp;
import com.rennorex.tcg.game.guild.treasure.msg.PutGuildTreasureReq;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.msg.BuyItemsReq;
import com.rennorex.tcg.game.res.mall.msg.RefreshItemsResp;
import com.rennorex.tcg.game.res.mall.msg.RefreshMallReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * What guild members do with the workbooks of excel/debug/ (公会.xlsx, 公会宝库.xlsx, shop 33 of
 * 商城.xlsx): donate and claim the donation boxes, claim the activity level rewards, light and
 * reset the guild skills, raise and reset the PvP attributes and skills, give and draw red
 * envelopes, put into and buy from the guild treasure, buy in the guild shop, and create a guild
 * at VIP 2 reached by paying. The guilds here need no approval, so a second player joins at once.
 */
class GuildPlayJobsTest {

    /**
     * Being static, the extension is registered once for the class, so every test talks to the
     * same server and player and guild names must differ between tests.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Static so the counter keeps running across test instances; it makes each login name and each
     * guild name unique on the shared server.
     */
    static int players;
    /**
     * A new list per test instance; every client opened through player() is added here so close()
     * can shut it.
     */
    final List<GameTestClient> clients = new ArrayList<>();

    @AfterEach
    void close() {
        // Runs after each test, failed ones included, so no session stays logged in to the shared
        // server.
        clients.forEach(GameTestClient::close);
    }

    private GameTestClient player() throws Exception {
        GameTestClient c = new GameTestClient(server);
        // The client is registered before entering, so it is closed even if the login throws.
        clients.add(c);
        // Pre-increment: the first player is gpl1, and players then holds the number just used,
        // which leader() reads for the guild name.
        return c.enter("gpl" + ++players);
    }

    /** A player with a new guild of his own (VIP 2 and 100 diamonds, as GuildJobsTest). */
    private GameTestClient leader() throws Exception {
        GameTestClient c = player();
        // Creation is refused below VIP 2 (see createAtVipTwoReachedByPaying), so the level is set
        // directly here.
        c.gm("主角-设置VIP等级", "2");
        c.gm("钱包-改变钱包数量", "1", "1", "100");
        // players was already incremented by player(), so the guild name carries this leader's own
        // login number.
        c.send(CreateGuildReq.class, new CreateGuildReq.Req("玩盟" + players, "", false, 1));
        // Waiting for MyGuildResp and syncing before returning lets member() read the guild id
        // from leader.master().
        c.awaitMsg(MyGuildResp.class);
        c.sync();
        return c;
    }

    private GameTestClient member(GameTestClient leader) throws Exception {
        GameTestClient c = player();
        // Because these guilds need no approval, the joiner gets MyGuildResp straight away.
        c.send(JoinGuildReq.class, Map.of("guildId", leader.master().guild.guildIdHex));
        c.awaitMsg(MyGuildResp.class);
        c.sync();
        return c;
    }

    private static void give(GameTestClient c, int type, int tid, long num) throws Exception {
        // A negative type selects a wallet change with tid as the slot, e.g. give(a, -1, 0, 1000)
        // sends "0", "1", "1000"; any other type grants tid in that bag type, e.g. give(a, 3,
        // 100001, 3).
        if (type < 0) {
            c.gm("钱包-改变钱包数量", String.valueOf(tid), "1", String.valueOf(num));
        } else {
            c.gm("背包-获得指定物品", String.valueOf(type), String.valueOf(tid), String.valueOf(num));
        }
    }

    @Test
    void donateAndBoxes() throws Exception {
        GameTestClient a = leader(), b = member(a);
        give(a, -1, 0, 1000);
        // The baseline is read after funding, so gold - 1000 below means the donation took exactly
        // the 1000 given.
        long gold = a.master().wallet.m0;
        a.send(GuildDonateExeReq.class, Map.of("type", 1));
        assertEquals(1, at(a.awaitMap(MyGuildDonateResp.class), "donate", "lastDonateType"));
        a.sync();
        // The type 1 donation takes 1000 from wallet.m0 and adds 10 to wallet.p2.
        assertEquals(gold - 1000, a.master().wallet.m0);
        assertEquals(10, a.master().wallet.p2);
        // the guild's donation exp (10) opens box 1 only
        a.assertNotice(GetDonateBoxReq.class, Map.of("boxId", 2), "[捐献活跃度不足]");
        a.send(GetDonateBoxReq.class, Map.of("boxId", 1));
        a.sync();
        // Box 1 returns 500, so the net is gold - 1000 + 500 = gold - 500.
        assertEquals(gold - 500, a.master().wallet.m0);
        a.assertNotice(GetDonateBoxReq.class, Map.of("boxId", 1), "[奖励已领取]");
        a.assertNotice(GuildDonateExeReq.class, Map.of("type", 1), "[每天只能捐献一次]");
        // The member has not donated yet, so this refusal comes from type 9 alone.
        b.assertNotice(GuildDonateExeReq.class, Map.of("type", 9), "[捐献类型有误]");

        // b's 20 diamonds raise it to 60: box 2 opens
        give(b, -1, 1, 20);
        b.send(GuildDonateExeReq.class, Map.of("type", 2));
        b.sync();
        // Type 2 spends the 20 given to slot 1 and adds 50 to wallet.p2.
        assertEquals(50, b.master().wallet.p2);
        b.send(GuildDonateReq.class, null);
        // A bodiless GuildDonateReq asks for the guild's donation state; its exp is 10 + 50 = 60.
        assertEquals(60, at(b.awaitMap(GuildDonateResp.class), "donate", "exp"));
        b.send(GetDonateBoxReq.class, Map.of("boxId", 2));
        b.sync();
        assertEquals(10, b.master().wallet.m1);
        // Only box 2 is recorded for the member: box 1 was claimed by the leader, so claims are
        // kept per player.
        assertEquals(Map.of(2, true), b.master().guild.donate.boxRecord);
    }

    @Test
    void activeLevelReward() throws Exception {
        GameTestClient a = leader();
        // A fresh guild has no level to claim; the same refusal returns once level 1 has been
        // claimed.
        a.assertNotice(GetGuildActiveLevelRewardReq.class, null, "[请升级后再领取仙盟活跃等级奖励]");
        // a donation is the activity task 4: 60 exp, level 0 needs 50
        give(a, -1, 0, 1000);
        a.send(GuildDonateExeReq.class, Map.of("type", 1));
        Map<String, Object> active = a.awaitMap(MyGuildActiveResp.class);
        // 60 exp against the 50 that level 0 needs gives level 1 with 60 - 50 = 10 carried over.
        assertEquals(true, active.get("isLevelUp"));
        assertEquals(1, at(active, "active", "activeLevel"));
        assertEquals(10, at(active, "active", "activeExp"));
        a.sync();
        long gold = a.master().wallet.m0;
        a.send(GetGuildActiveLevelRewardReq.class, null);
        assertEquals(1, at(a.awaitMap(MyGuildActiveResp.class), "active", "rewardLevel"));
        a.sync();
        // The level 1 reward adds 300 to wallet.m0.
        assertEquals(gold + 300, a.master().wallet.m0);
        a.assertNotice(GetGuildActiveLevelRewardReq.class, null, "[请升级后再领取仙盟活跃等级奖励]");
    }

    /** Lights the skill of the job and answers the skill as the client sees it. */
    private static Map<?, ?> light(GameTestClient c, int job) throws Exception {
        c.send(LightGuildSkillReq.class, Map.of("job", job));
        return (Map<?, ?>) c.awaitMap(GuildSkillResp.class).get("skill");
    }

    @Test
    void lightAndResetSkill() throws Exception {
        GameTestClient a = leader();
        give(a, -1, 0, 1000);
        give(a, -1, 12, 100);
        long gold = a.master().wallet.m0;
        // level 1 of the warrior (job 1) has two attributes to light, each light costs 20% more
        Map<?, ?> skill = light(a, 1);
        assertEquals(List.of(1, 1), List.of(skill.get("level"), skill.get("lightTime")));
        skill = light(a, 1);
        assertEquals(List.of(2, 0), List.of(skill.get("level"), skill.get("lightTime")));
        a.assertNotice("[点亮成功]");
        // With each light 20% dearer, 220 = 100 + 120 and 11 = 5 + 6; the second light completes
        // level 1, so level becomes 2 and lightTime returns to 0.
        assertEquals(gold - 220, a.master().wallet.m0);
        assertEquals(100 - 11, a.master().wallet.p2);
        // level 2 has no warrior attribute: the top
        a.assertNotice(LightGuildSkillReq.class, Map.of("job", 1), "[仙盟技能已经升到最大等级]");

        // the first reset costs 300 diamonds (GDGuild), and gives half the gold and all the contribution back
        a.assertNotice(ResetGuildSkillReq.class, Map.of("job", 1), "[所需消耗的元宝数量不足]");
        give(a, -1, 1, 300);
        a.send(ResetGuildSkillReq.class, Map.of("job", 1));
        skill = (Map<?, ?>) a.awaitMap(GuildSkillResp.class).get("skill");
        // The reset drops back to level 1 with lightTime 0 and counts one reset.
        assertEquals(List.of(1, 0, 1), List.of(skill.get("level"), skill.get("lightTime"), skill.get("resetTime")));
        a.sync();
        // Half of the 220 comes back, so wallet.m0 ends 110 below the baseline, wallet.p2 is back
        // at 100, and the 300 given to slot 1 is fully spent.
        assertEquals(gold - 110, a.master().wallet.m0);
        assertEquals(100, a.master().wallet.p2);
        assertEquals(0, a.master().wallet.m1);
    }

    @Test
    void pvpAttributesAndSkills() throws Exception {
        GameTestClient a = leader();
        give(a, -1, 0, 2000);
        give(a, -1, 12, 100);
        give(a, -1, 1, 20);
        // PvP attributes need the job's regular guild skill at its top, so this refusal comes
        // before the two lights.
        a.assertNotice(LevelUpGuildPvPAttrReq.class, Map.of("job", 1), "[仙盟常规技能未满级]");
        light(a, 1);
        light(a, 1);
        // Baseline taken after the lights, so the 300 below covers only the two attribute levels.
        long gold = a.master().wallet.m0;
        a.send(LevelUpGuildPvPAttrReq.class, Map.of("job", 1));
        a.awaitMsg(LevelUpGuildPvPAttrResp.class);
        a.send(LevelUpGuildPvPAttrReq.class, Map.of("job", 1));
        Map<?, ?> job = (Map<?, ?>) a.awaitMap(LevelUpGuildPvPAttrResp.class).get("jobInfo");
        // attribute level 2 unlocks skill slot 1
        assertEquals(List.of(2, 2), List.of(job.get("level"), job.get("lightTime")));
        assertEquals(Map.of("pos", 1, "level", 1), at(job, "skillMap", "1"));
        a.sync();
        assertEquals(gold - 300, a.master().wallet.m0);
        // Job 1 can go no higher while other jobs are below level 2, and job 2 cannot start
        // because its regular skill is unlit.
        a.assertNotice(LevelUpGuildPvPAttrReq.class, Map.of("job", 1), "[继续升级需要其他职业最低到达2级]");
        a.assertNotice(LevelUpGuildPvPAttrReq.class, Map.of("job", 2), "[仙盟常规技能未满级]");

        a.send(LevelUpGuildPvPSkillReq.class, Map.of("job", 1, "pos", 1));
        assertEquals(2, at(a.awaitMap(GuildPvPSkillUpdate.class), "skill", "level"));
        a.sync();
        // The skill level costs 100 more: 300 + 100 = 400 below the baseline.
        assertEquals(gold - 400, a.master().wallet.m0);
        // findSkill is keyed by the job as a byte and lists the one active skill id of job 1.
        assertEquals(List.of(2011001), a.master().guild.pvp.findSkill((byte) 1));
        a.assertNotice(LevelUpGuildPvPSkillReq.class, Map.of("job", 1, "pos", 1), "[已满级]");
        a.assertNotice(LevelUpGuildPvPSkillReq.class, Map.of("job", 1, "pos", 2), "[技能未解锁]");

        // each reset costs 10 diamonds and gives back what the levels cost
        a.send(ResetGuildPvPSkillReq.class, Map.of("job", 1, "pos", 1));
        assertEquals(1, at(a.awaitMap(GuildPvPSkillUpdate.class), "skill", "level"));
        a.send(ResetGuildPvPAttrReq.class, Map.of("job", 1));
        job = (Map<?, ?>) a.awaitMap(ResetGuildPvPAttrResp.class).get("jobInfo");
        assertEquals(List.of(1, 0), List.of(job.get("level"), job.get("lightTime")));
        a.sync();
        // Both resets refund every level, so wallet.m0 is back at the baseline; the two 10-diamond
        // charges use up the 20 given to slot 1.
        assertEquals(gold, a.master().wallet.m0);
        assertEquals(0, a.master().wallet.m1);
        // With the attribute reset, slot 1 is locked again and job 1 lists no skill.
        assertTrue(a.master().guild.pvp.findSkill((byte) 1).isEmpty());
    }

    @Test
    void redEnvelopes() throws Exception {
        GameTestClient a = leader(), b = member(a);
        // Two envelope items: one is spent on the gift, the other must survive the refused
        // attempts at the end.
        give(a, 3, 180001, 2);
        a.send(GiveEnvelopeReq.class, Map.of("id", 1));
        // The member receives the guild's envelope list without asking, so the gift is pushed to
        // other members.
        Map<?, ?> envelopes = (Map<?, ?>) b.awaitMap(GuildEnvelopeResp.class).get("data");
        Map<?, ?> envelope = (Map<?, ?>) ((List<?>) envelopes.get("envelopeDetails")).get(0);
        assertEquals(List.of(1, 100, a.masterIdHex), List.of(envelope.get("id"), envelope.get("remainAmount"), envelope.get("issuerId")));
        a.sync();
        assertEquals(1, a.master().props.count(180001));
        // Giving the envelope adds 20 to the giver's wallet.p2.
        assertEquals(20, a.master().wallet.p2);
        String id = (String) envelope.get("_idHex");

        // the two shares hold the 100 diamonds
        a.send(DrawEnvelopeReq.class, Map.of("idHex", id));
        assertEquals(id, a.awaitMap(DrawEnvelopeResp.class).get("idHex"));
        a.assertNotice(DrawEnvelopeReq.class, Map.of("idHex", id), "[你已经抢过该红包]");
        b.send(DrawEnvelopeReq.class, Map.of("idHex", id));
        assertEquals(id, b.awaitMap(DrawEnvelopeResp.class).get("idHex"));
        b.sync();
        // The split is not fixed, but the two shares add to 100 and each is at least 25, so either
        // lies between 25 and 75.
        assertEquals(100, a.master().wallet.m1 + b.master().wallet.m1);
        assertTrue(a.master().wallet.m1 >= 25 && b.master().wallet.m1 >= 25);
        a.assertNotice(DrawEnvelopeReq.class, Map.of("idHex", id), "[红包已经被抢完或者已过期]");
        b.send(GuildEnvelopeReq.class, null);
        envelope = (Map<?, ?>) ((List<?>) at(b.awaitMap(GuildEnvelopeResp.class), "data", "envelopeDetails")).get(0);
        // A fresh GuildEnvelopeReq shows the envelope emptied, with both drawers listed.
        assertEquals(List.of(0, 2), List.of(envelope.get("remainAmount"), ((List<?>) envelope.get("members")).size()));
        a.assertNotice(GiveEnvelopeReq.class, Map.of("id", 1), "[已达到当日发红包次数上限]");
        a.assertNotice(GiveEnvelopeReq.class, Map.of("id", 9), "[所选红包不存在]");
        // Neither refusal consumed an envelope item.
        assertEquals(1, a.master().props.count(180001));
    }

    @Test
    void treasure() throws Exception {
        GameTestClient a = leader();
        give(a, 3, 100001, 3);
        // two upgrade stones in: 10 treasure coins (200026) each back
        a.assertNotice(PutGuildTreasureReq.class, Map.of("tid", 1, "num", 2), "[今日还可放入19次]");
        MasterPO m = a.master();
        // One stone stays in the bag and 2 × 10 = 20 treasure coins arrive.
        assertEquals(List.of(1, 20), List.of(m.props.count(100001), m.props.count(200026)));
        a.send(GuildTreasureReq.class, null);
        Map<?, ?> item = (Map<?, ?>) ((List<?>) at(a.awaitMap(GuildTreasureResp.class), "treasure", "items")).get(0);
        assertEquals(1, item.get("tid"));
        assertEquals(2, at((Map<?, ?>) ((List<?>) item.get("details")).get(0), "num"));
        a.assertNotice(PutGuildTreasureReq.class, Map.of("tid", 2, "num", 1), "[无法放入该商品]");

        a.send(BuyGuildTreasureReq.class, Map.of("tid", 1, "num", 1));
        a.sync();
        // Buying one stone back takes all 20 coins, twice the 10 paid per stone put, and leaves 2
        // in the bag.
        assertEquals(List.of(2, 0), List.of(m.props.count(100001), m.props.count(200026)));
        // One of the two stones put stays in the guild's treasure.
        assertEquals(1, m.guild.getGuild().treasure.items.get(0).conut());
        // two a day
        a.assertNotice(BuyGuildTreasureReq.class, Map.of("tid", 1, "num", 2), "[可购买数量不足]");
        a.assertNotice(BuyGuildTreasureReq.class, Map.of("tid", 9, "num", 1), "[购买商品不存在]");
    }

    @Test
    void guildShop() throws Exception {
        GameTestClient a = leader();
        give(a, -1, 12, 30);
        RefreshMallReq.Req refresh = new RefreshMallReq.Req();
        // Mall 33 is the guild shop; refreshing it returns the goods with the hex ids a purchase
        // must name.
        refresh.mallID = 33;
        a.send(RefreshMallReq.class, refresh);
        List<?> goods = (List<?>) at(a.awaitMap(RefreshItemsResp.class), "mallDetail", "itemList");
        // The tids are sorted before comparing, so the order of goods in the reply does not
        // matter.
        assertEquals(List.of(480101, 480102), goods.stream().map(g -> ((Map<?, ?>) g).get("tid")).sorted().toList());
        String stone = goods.stream().map(g -> (Map<?, ?>) g).filter(g -> g.get("tid").equals(480101))
                .map(g -> (String) g.get("_idHex")).findFirst().orElseThrow();
        BuyItemsReq.Req buy = new BuyItemsReq.Req();
        buy.mallId = 33;
        buy.idHex = stone;
        buy.count = 2;
        a.send(BuyItemsReq.class, buy);
        // buying in the guild shop is the activity task 3
        assertEquals(10, at(a.awaitMap(MyGuildActiveResp.class), "active", "activeExp"));
        a.sync();
        // Two units of 480101 add 2 of item 100001, and wallet.p2 falls from 30 to 10, 10 per
        // unit.
        assertEquals(2, a.master().props.count(100001));
        assertEquals(10, a.master().wallet.p2);
        buy.count = 1;
        // The refused count of 1 leaves wallet.p2 untouched.
        a.assertNotice(BuyItemsReq.class, buy, "[购买数量有误]");
        assertEquals(10, a.master().wallet.p2);
    }

    @Test
    void createAtVipTwoReachedByPaying() throws Exception {
        GameTestClient a = player();
        CreateGuildReq.Req create = new CreateGuildReq.Req("付盟" + players, "", false, 1);
        // A new player is below VIP 2, so creation is refused until payments raise the level.
        a.assertNotice(CreateGuildReq.class, create, "[VIP2级后可以创建仙盟]");
        // five orders of pay item 1 (6 yuan, 60 VIP points each): 300 points are VIP 2 (vip等级)
        for (int i = 0; i < 5; i++) {
            a.pay(1, 6);
        }
        // 5 × 60 = 300 VIP points reach level 2.
        assertEquals(2, a.master().vip.level);
        a.send(CreateGuildReq.class, create);
        a.awaitMsg(MyGuildResp.class);
        a.sync();
        // No player is made after create was built, so players still yields the same name.
        assertEquals("付盟" + players, a.master().guild.getGuild().basic.guildName);
        assertEquals("[恭喜您，仙盟创建成功，快去招募成员吧]", a.lastNotice());
    }
}
