package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.rennorex.tcg.game.bag.msg.hero.HeroInitResp;
import com.rennorex.tcg.game.chat.msg.ChatPublicItemResp;
import com.rennorex.tcg.game.cross.msg.CrossLocalReq;
import com.rennorex.tcg.game.cross.msg.CrossLocalResp;
import com.rennorex.tcg.game.cross.msg.CrossMemberListReq;
import com.rennorex.tcg.game.cross.msg.CrossMemberListResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.rank.msg.RankCrossGuildReq;
import com.rennorex.tcg.game.rank.msg.RankCrossGuildResp;
import com.rennorex.tcg.game.rank.msg.RankCrossPowerReq;
import com.rennorex.tcg.game.rank.msg.RankCrossPowerResp;
import com.rennorex.tcg.game.rank.vo.RankRange;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cross group's own jobs on two zones of the group c1: s1 (the shared test server) and s2
 * (SecondZone): the cross state and the members, public chat in the cross channel, which RabbitMQ
 * carries from one zone to the other, and the cross power and guild boards, which each zone writes
 * to the cross database and reads back from it.
 */
class CrossJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    static int players;

    @Test
    void stateAndMembers() throws Exception {
        try (GameTestClient b = new GameTestClient(server, s2.wsPort).enter("crb" + ++players)) {
            b.send(CrossLocalReq.class, null);
            Map<String, Object> local = b.awaitMap(CrossLocalResp.class);
            assertEquals(true, local.get("enabled"));
            b.send(CrossMemberListReq.class, null);
            List<?> members = (List<?>) b.awaitMap(CrossMemberListResp.class).get("memberList");
            assertEquals(List.of("s1", "s2"), members.stream().map(m -> at(m, "srvCode")).sorted().collect(Collectors.toList()));
        }
    }

    @Test
    void crossChat() throws Exception {
        try (GameTestClient a = new GameTestClient(server).enter("cra" + ++players);
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("crb" + players)) {
            a.say(20, "hello s2");
            Map<String, Object> line = b.awaitMap(ChatPublicItemResp.class);
            assertEquals(a.masterIdHex, at(line, "item", "sender", "id"));
            assertEquals("hello s2", at(line, "item", "content"));
            assertEquals(20, at(line, "item", "channel"));
            a.awaitMsg(ChatPublicItemResp.class);
            // a line the chat audit refuses reaches neither zone
            b.say(20, "你这个笨蛋");
            b.assertNotice("[请文明发言]");
            assertFalse(b.skipped.contains("666.12"));
            a.sync();
            assertFalse(a.skipped.contains("666.12"), "the refused line reached s1");
        }
    }

    /** The first hero up to level 5; the hero list, of either zone, comes with a GM's grade-up. */
    static void levelFirstHero(GameTestClient c) throws Exception {
        c.gmSend("英雄-英雄全升最高阶");
        c.levelUp((String) at(((List<?>) at(c.awaitMap(HeroInitResp.class), "data", "list")).get(0), "_idHex"), 5);
    }

    @Test
    void powerAndGuildBoards() throws Exception {
        try (GameTestClient a = new GameTestClient(server).enter("cra" + ++players);
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("crb" + players)) {
            a.gm("主角-设置VIP等级", "2");
            a.gm("钱包-改变钱包数量", "1", "1", "100");
            a.send(CreateGuildReq.class, new CreateGuildReq.Req("跨服" + players, "", false, 1));
            a.awaitMsg(MyGuildResp.class);
            // the shared server's earlier players have the same power: both rise above them, into the top 100
            levelFirstHero(a);
            levelFirstHero(b);
            // each zone writes its boards to the cross database and reads the group's back: power every
            // 61 seconds, guilds every 111
            String guild = a.master().guild.guildIdHex;
            for (long end = System.currentTimeMillis() + 240_000; ; Thread.sleep(5000)) {
                a.send(RankCrossPowerReq.class, new RankRange());
                Map<String, Object> power = a.awaitMap(RankCrossPowerResp.class);
                a.send(RankCrossGuildReq.class, new RankRange());
                Map<String, Object> guilds = a.awaitMap(RankCrossGuildResp.class);
                List<?> zones = ((List<?>) power.get("list")).stream().map(e -> at(e, "owner", "srv", "code")).distinct().sorted().toList();
                if (zones.equals(List.of("s1", "s2")) && guilds.get("my") != null || System.currentTimeMillis() > end) {
                    assertEquals(List.of("s1", "s2"), zones);
                    assertEquals(a.masterIdHex, at(((List<?>) power.get("list")).get((Integer) power.get("myRank")), "owner", "_idHex"));
                    assertEquals(guild, at(guilds, "my", "guildIdHex"));
                    assertEquals(guild, at(((List<?>) guilds.get("list")).get((Integer) guilds.get("myRank")), "guildIdHex"));
                    break;
                }
            }
        }
    }
}
