/*
 * Runs the guild jobs against the one started server, which keeps every master and guild from
 * earlier tests. Each test makes new players with player(), which enters a master and records the
 * client so the @AfterEach close shuts its socket. create() gives the leader VIP 2 and 100
 * diamonds by GM, sends CreateGuildReq, keeps the answer's data in created and syncs, so later
 * reads of the server's GuildPO through Game.guild see the new guild. Checks read the pushed
 * answers, the last notice after a sync, and the master's and guild's state on the server.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.guild.msg.GuildMemberListResp;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.msg.apply.GuildApplyResp;
import com.rennorex.tcg.game.guild.msg.apply.MyGuildApplyResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.msg.pos.AppointVicePresidentReq;
import com.rennorex.tcg.game.guild.msg.pos.DismissVicePresidentReq;
import com.rennorex.tcg.game.guild.msg.pos.HandleJoinReq;
import com.rennorex.tcg.game.guild.msg.pos.JoinGuildReq;
import com.rennorex.tcg.game.guild.msg.pos.QuitGuildReq;
import com.rennorex.tcg.game.guild.po.GuildPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The guild jobs on the started server, with the workbooks of excel/debug/: one player creates a
 * guild (VIP 2 and 100 diamonds, the defaults of GDGuild), another joins it, by application and
 * the leader's approval or directly, and quits it. Level 1 of 公会等级 holds two members. Each job
 * ends in the handler's answer, and the server logs no error.
 */
class GuildJobsTest {

    /**
     * Shared with the other test classes; its afterEach fails a test if the server logged any
     * ERROR during it.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Static because JUnit makes a new instance per test while the server keeps every master and
     * guild name, so the counters give unique names across the run: the third player is "gd3", the
     * second guild "青云2".
     */
    static int players, guilds;
    final List<GameTestClient> clients = new ArrayList<>();
    /**
     * The data of the MyGuildResp from the last create(); createGuild reads its performance from
     * here.
     */
    Map<String, Object> created;

    @AfterEach
    void close() {
        clients.forEach(GameTestClient::close);
    }

    private GameTestClient player() throws Exception {
        GameTestClient c = new GameTestClient(server);
        clients.add(c);
        // enter logs in, creates the master and waits for InitDoneResp, so the player is ready for
        // requests when this returns.
        return c.enter("gd" + ++players);
    }

    /** The data of the next MyGuildResp. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> myGuild(GameTestClient c) throws Exception {
        // awaitMap skips any earlier messages, so this takes the first MyGuildResp still queued,
        // whatever request caused it.
        return (Map<String, Object>) c.awaitMap(MyGuildResp.class).get("data");
    }

    /** Sends the request and reads the data of the MyGuildResp that answers it. */
    private static Map<String, Object> myGuild(GameTestClient c, Class<?> input, Object body) throws Exception {
        c.send(input, body);
        return myGuild(c);
    }

    /** VIP 2 and 100 diamonds, then a new guild; its id (the answer is kept in created). */
    private String create(GameTestClient c, boolean authentication) throws Exception {
        c.gm("主角-设置VIP等级", "2");
        c.gm("钱包-改变钱包数量", "1", "1", "100");
        // The flag is passed as authentication: the tests pass true when joins must wait for the
        // leader's approval and false when JoinGuildReq adds the member at once.
        created = myGuild(c, CreateGuildReq.class, new CreateGuildReq.Req("青云" + ++guilds, "", authentication, 1));
        // Waits for the server to finish the create, so the notice and the guild's state are in
        // place before the caller reads them.
        c.sync();
        return (String) created.get("guildIdHex");
    }

    private static GuildPO guild(String id) {
        // Reads the server's live guild object, not a message, so callers sync first.
        return Game.guild.getGuild(id);
    }

    @Test
    void createGuild() throws Exception {
        GameTestClient a = player();
        String id = create(a, true);
        // lastNotice is reliable here because create() already synced.
        assertEquals("[恭喜您，仙盟创建成功，快去招募成员吧]", a.lastNotice());
        // Position 2 is the leader's; an accepted member gets 0, as joinByApplication checks.
        assertEquals(2, ((Map<?, ?>) created.get("performance")).get("position"));
        // The GM gave exactly 100 diamonds and the create costs 100, so m1 drops to 0.
        assertEquals(0, a.master().wallet.m1);
        GuildPO guild = guild(id);
        assertEquals("青云" + guilds, guild.basic.guildName);
        assertEquals(a.masterIdHex, guild.basic.presidentId);
        assertEquals(1, guild.basic.memberNum);
        // a blank declaration becomes the default one
        assertEquals("齐心协力,共图霸业！", guild.basic.declaration);
    }

    @Test
    void joinByApplication() throws Exception {
        GameTestClient a = player(), b = player();
        String id = create(a, true);
        b.send(JoinGuildReq.class, Map.of("guildId", id));
        Map<?, ?> mine = (Map<?, ?>) b.awaitMap(MyGuildApplyResp.class).get("apply");
        assertEquals(id, ((Map<?, ?>) ((List<?>) mine.get("list")).get(0)).get("guildIdHex"));
        // assertNotice syncs first, so this is the notice the join request got after
        // MyGuildApplyResp.
        b.assertNotice("[已发送申请]");
        assertNull(b.master().guild.guildIdHex);
        // the leader sees the application
        Map<?, ?> applies = (Map<?, ?>) a.awaitMap(GuildApplyResp.class).get("apply");
        // The leader's GuildApplyResp lists applications as apply.list[i].it, the applicant's
        // summary, whose _idHex must be b's.
        assertEquals(b.masterIdHex, ((Map<?, ?>) ((Map<?, ?>) ((List<?>) applies.get("list")).get(0)).get("it")).get("_idHex"));

        a.send(HandleJoinReq.class, Map.of("idHex", b.masterIdHex, "confirm", true));
        Map<?, ?> members = (Map<?, ?>) a.awaitMap(GuildMemberListResp.class).get("member");
        assertEquals(2, ((List<?>) members.get("list")).size());
        // Accepting pushes a MyGuildResp to the applicant b, not just to the leader.
        assertEquals(id, myGuild(b).get("guildIdHex"));
        // Syncing a rather than b makes sure the leader's HandleJoinReq, which moves both apply
        // lists, is fully handled.
        a.sync();
        assertEquals(0, b.master().guild.getPos());
        assertTrue(guild(id).apply.list.isEmpty());
        assertTrue(b.master().guild.apply.list.isEmpty());
    }

    @Test
    void joinDirectly() throws Exception {
        GameTestClient a = player(), b = player();
        String id = create(a, false);
        Map<String, Object> my = myGuild(b, JoinGuildReq.class, Map.of("guildId", id));
        assertEquals(id, my.get("guildIdHex"));
        assertEquals(2, guild(id).basic.memberNum);
    }

    @Test
    void quitGuild() throws Exception {
        GameTestClient a = player(), b = player();
        String id = create(a, false);
        myGuild(b, JoinGuildReq.class, Map.of("guildId", id));
        // Lets the join finish on the server before the quit request is sent.
        b.sync();
        Map<String, Object> my = myGuild(b, QuitGuildReq.class, null);
        assertNull(my.get("guildIdHex"));
        b.assertNotice("[退出仙盟成功]");
        assertEquals(1, guild(id).basic.memberNum);
        assertNull(guild(id).member.getMember(b.masterIdHex));
    }

    @Test
    void createRefused() throws Exception {
        GameTestClient a = player(), b = player();
        // below VIP 2
        a.assertNotice(CreateGuildReq.class, new CreateGuildReq.Req("拒绝" + ++guilds, "", false, 1), "[VIP2级后可以创建仙盟]");
        // VIP 2 without the 100 diamonds
        a.gm("主角-设置VIP等级", "2");
        // The same name is reused since the first try created nothing.
        a.assertNotice(CreateGuildReq.class, new CreateGuildReq.Req("拒绝" + guilds, "", false, 1), "[没有足够的元宝]");
        assertNull(a.master().guild.guildIdHex);
        // a name that another guild holds costs nothing
        String taken = guild(create(b, false)).basic.guildName;
        a.gm("钱包-改变钱包数量", "1", "1", "100");
        a.assertNotice(CreateGuildReq.class, new CreateGuildReq.Req(taken, "", false, 1), "[仙盟名称已被占用]");
        // Still 100 diamonds: the taken name is refused without a charge.
        assertEquals(100, a.master().wallet.m1);
        // a member of a guild can't create another one
        b.gm("钱包-改变钱包数量", "1", "1", "100");
        b.assertNotice(CreateGuildReq.class, new CreateGuildReq.Req("拒绝" + ++guilds, "", false, 1), "[你已经加入仙盟]");
        assertEquals(100, b.master().wallet.m1);
    }

    @Test
    void joinRefused() throws Exception {
        GameTestClient a = player(), b = player(), c = player();
        // open lets players join at once; asked needs approval, so b's request there stays an
        // application.
        String open = create(a, false), asked = create(c, true);
        // one application to a guild at a time
        b.send(JoinGuildReq.class, Map.of("guildId", asked));
        // The first send is not awaited; assertNotice syncs after the second, whose refusal is the
        // last notice.
        b.assertNotice(JoinGuildReq.class, Map.of("guildId", asked), "[你已经申请过该仙盟]");
        assertEquals(1, guild(asked).apply.list.size());
        // joining a guild drops the other applications
        myGuild(b, JoinGuildReq.class, Map.of("guildId", open));
        b.sync();
        // Joining open clears b's pending application at asked.
        assertTrue(guild(asked).apply.list.isEmpty());
        b.assertNotice(JoinGuildReq.class, Map.of("guildId", open), "[您已加入该仙盟]");
        // level 1 holds two members
        GameTestClient d = player();
        // a and b already fill level 1's two places, so a third joiner is refused.
        d.assertNotice(JoinGuildReq.class, Map.of("guildId", open), "[仙盟成员已满，尝试加入其他仙盟吧]");
        assertNull(d.master().guild.guildIdHex);
        assertEquals(2, guild(open).basic.memberNum);
    }

    @Test
    void applicationRejected() throws Exception {
        GameTestClient a = player(), b = player();
        String id = create(a, true);
        b.send(JoinGuildReq.class, Map.of("guildId", id));
        b.sync();
        a.send(HandleJoinReq.class, Map.of("idHex", b.masterIdHex, "confirm", false));
        Map<?, ?> mine = (Map<?, ?>) b.awaitMap(MyGuildApplyResp.class).get("apply");
        assertTrue(((List<?>) mine.get("list")).isEmpty());
        assertTrue(guild(id).apply.list.isEmpty());
        assertNull(b.master().guild.guildIdHex);
        // only the leader and vice leaders handle applications
        b.send(JoinGuildReq.class, Map.of("guildId", id));
        b.sync();
        a.send(HandleJoinReq.class, Map.of("idHex", b.masterIdHex, "confirm", true));
        // b's MyGuildResp shows the approval made b a member, with position 0.
        myGuild(b);
        a.sync();
        GameTestClient c = player();
        c.send(JoinGuildReq.class, Map.of("guildId", id));
        c.sync();
        // b, a plain member, tries to approve c's pending application and is refused, leaving it
        // in the list.
        b.assertNotice(HandleJoinReq.class, Map.of("idHex", c.masterIdHex, "confirm", true), "[只有掌门和副掌门可以处理仙盟申请]");
        assertEquals(1, guild(id).apply.list.size());
    }

    @Test
    void quitRefusedOrPunished() throws Exception {
        GameTestClient a = player(), b = player();
        String id = create(a, false);
        a.assertNotice(QuitGuildReq.class, null, "[掌门无法退出仙盟]");
        assertEquals(id, a.master().guild.guildIdHex);
        // the first leave is free, the next one bars joining for a while
        for (int i = 0; i < 2; i++) {
            // Each round awaits both answers so the join and quit are handled in order before the
            // next round.
            myGuild(b, JoinGuildReq.class, Map.of("guildId", id));
            myGuild(b, QuitGuildReq.class, null);
        }
        b.send(JoinGuildReq.class, Map.of("guildId", id));
        b.sync();
        // The ban notice counts down hours and minutes, so only its shape is matched.
        assertTrue(b.lastNotice().matches("\\[\\d+小时\\d+分后才能申请加入新的仙盟]"), b.lastNotice());
        assertEquals(1, guild(id).basic.memberNum);
    }

    @Test
    void leaderIsNoViceLeader() throws Exception {
        GameTestClient a = player();
        String id = create(a, false);
        // The leader is not a member who can be raised or dropped as vice leader; both requests
        // fail and the position stays 2.
        a.assertNotice(AppointVicePresidentReq.class, Map.of("idHex", a.masterIdHex), "[成员不存在]");
        a.assertNotice(DismissVicePresidentReq.class, Map.of("idHex", a.masterIdHex), "[成员不存在]");
        assertEquals(2, a.master().guild.getPos());
        assertEquals(a.masterIdHex, guild(id).basic.presidentId);
    }
}
