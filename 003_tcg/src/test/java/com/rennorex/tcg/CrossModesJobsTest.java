package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static com.rennorex.tcg.LadderJobsTest.lineup;
import static com.rennorex.tcg.LadderJobsTest.stronger;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewReq;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewResp;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossChallengeReq;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossChallengeResultResp;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossDropReq;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossDropResp;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossFdPtListReq;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossFdPtListResp;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyHandleReq;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyHandleResp;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyInfoReq;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyInfoResp;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamApplyJoinReq;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamCreateReq;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamListReq;
import com.rennorex.tcg.game.mix.gc.msg.GCTeamListResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCTeamReq;
import com.rennorex.tcg.game.mix.gc.msg.MyGCTeamResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeChallengeReq;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeChallengeResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeDataReq;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeDataResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeMatchReq;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeMatchResp;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoChallengeReq;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoChallengeResultResp;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoDataReq;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoDataResp;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoRecordReq;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoRecordResp;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cross modes on two zones, their state synced by the cross stand-in: cross grade (跨服段位赛),
 * 凌霄宝殿, 洞天福地 and team champion (组队冠军赛). Each opens, a player of s1 plays its main
 * action to its result, and the player of s2 sees the synced state (country war: CountryWarJobsTest).
 * The guild war (公会战) waits for the zones' sign-ups, which go out every five minutes.
 */
class CrossModesJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    static int players;
    GameTestClient a, b;

    @BeforeEach
    void players() throws Exception {
        a = new GameTestClient(server).enter("cma" + ++players);
        b = new GameTestClient(server, s2.wsPort).enter("cmb" + players);
    }

    @AfterEach
    void close() throws Exception {
        a.close();
        b.close();
    }

    /** The answer once it holds what is looked for: the other zone hears of it through RabbitMQ. */
    static Map<String, Object> until(Callable<Map<String, Object>> answer, Predicate<Map<String, Object>> done)
            throws Exception {
        Map<String, Object> last = answer.call();
        for (int i = 0; !done.test(last) && i < 50; i++) {
            Thread.sleep(100);
            last = answer.call();
        }
        return last;
    }

    @Test
    void crossGrade() throws Exception {
        // s2's player is a player the cross server knows (his ladder lineup)
        lineup(b, 91000);
        stronger(a);
        lineup(a, 61000);
        a.send(CrossGradeDataReq.class, null);
        assertEquals(0, at(a.awaitMap(CrossGradeDataResp.class), "data", "star"));
        if (LocalTime.now(ZoneId.of("Asia/Shanghai")).getHour() == 23) {
            a.assertNotice(CrossGradeMatchReq.class, Map.of("type", 1, "skip", 2), "[活动时间为每日0点~23点]");
            return;
        }
        // no match yet to challenge: checked before the fight, whose end may come before the
        // challenge marks it as fighting
        a.assertNotice(CrossGradeChallengeReq.class, Map.of("targetIdHex", a.masterIdHex, "type", 1), "[对手数据异常，请重新匹配]");
        a.send(CrossGradeMatchReq.class, Map.of("type", 1, "skip", 2));
        String target = (String) at(a.awaitMap(CrossGradeMatchResp.class), "ps", "61000", "ms", "_idHex");
        a.master().cur.sa = true;
        a.send(CrossGradeChallengeReq.class, Map.of("targetIdHex", target, "type", 1));
        Map<String, Object> result = a.awaitMap(CrossGradeChallengeResp.class);
        assertEquals(true, result.get("win"));
        assertEquals(0, result.get("preStar"));
        assertEquals(1, result.get("star"));
        assertEquals(50, result.get("bufferScore"));
    }

    @Test
    void lingXiao() throws Exception {
        a.send(LingXiaoDataReq.class, null);
        assertEquals(List.of(1, 2), ((List<?>) at(a.awaitMap(LingXiaoDataResp.class), "data", "list")).stream()
                .map(pt -> at(pt, "tid")).toList());
        a.assertNotice(LingXiaoChallengeReq.class, Map.of("tid", 9, "times", 1), "[挑战的神位不存在]");
        stronger(a);
        a.master().cur.sa = true;
        a.send(LingXiaoChallengeReq.class, Map.of("tid", 1, "times", 1));
        Map<String, Object> result = a.awaitMap(LingXiaoChallengeResultResp.class);
        assertEquals(true, result.get("win"));
        // the seat is a's on s2 too, and the record of his fight
        Map<String, Object> seats = until(() -> {
            b.send(LingXiaoDataReq.class, null);
            return b.awaitMap(LingXiaoDataResp.class);
        }, d -> ("cma" + players).equals(at(((List<?>) at(d, "data", "list")).get(0), "owner", "ms", "profile", "name")));
        assertEquals(a.masterIdHex, at(((List<?>) at(seats, "data", "list")).get(0), "owner", "ms", "_idHex"));
        assertEquals(1, at(((List<?>) at(seats, "data", "list")).get(0), "evolutionTimes"));
        b.send(LingXiaoRecordReq.class, Map.of("tid", 1));
        List<?> records = (List<?>) at(b.awaitMap(LingXiaoRecordResp.class), "records", "records");
        assertEquals(a.masterIdHex, at(records.get(records.size() - 1), "sideA", "ms", "_idHex"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> point(GameTestClient c) throws Exception {
        c.send(DtCrossFdPtListReq.class, Map.of("fdId", 1));
        return (Map<String, Object>) ((List<?>) c.awaitMap(DtCrossFdPtListResp.class).get("ptList")).get(0);
    }

    @Test
    void dt() throws Exception {
        assertEquals(false, point(a).get("hold"));
        // before the fight, whose end may come before the challenge marks it as fighting
        a.assertNotice(DtCrossChallengeReq.class, Map.of("ptId", 99), "[挑战福地不存在]");
        // no fight began, so no DtCrossChallengeResp (40000.1006) with the refusal
        assertFalse(a.skipped.contains("40000.1006"), String.valueOf(a.skipped));
        stronger(a);
        a.master().cur.sa = true;
        a.send(DtCrossChallengeReq.class, Map.of("ptId", 1));
        assertEquals(true, a.awaitMap(DtCrossChallengeResultResp.class).get("win"));
        // the point is a's on s2 too; he leaves it, and it is free again there
        Map<String, Object> pt = until(() -> point(b), p -> Boolean.TRUE.equals(p.get("hold")));
        assertEquals(a.masterIdHex, pt.get("ownerIdHex"));
        assertEquals("s1", pt.get("ownerSrvCode"));
        until(() -> point(a), p -> Boolean.TRUE.equals(p.get("hold")));
        a.send(DtCrossDropReq.class, Map.of("ptId", 1));
        a.awaitMsg(DtCrossDropResp.class);
        assertEquals(false, until(() -> point(b), p -> Boolean.FALSE.equals(p.get("hold"))).get("hold"));
    }

    @Test
    void teamChampion() throws Exception {
        a.gm("钱包-改变钱包数量", "1", "1", "100");
        a.send(GCTeamCreateReq.class, Map.of("teamName", "青云" + players));
        Map<String, Object> team = (Map<String, Object>) a.awaitMap(MyGCTeamResp.class).get("team");
        assertEquals(0, a.master().wallet.m1);
        String id = (String) team.get("_idHex");
        // s2's player finds the team and applies; the leader takes him in
        Predicate<Map<String, Object>> listed = l -> ((List<?>) l.get("list")).stream().anyMatch(t -> id.equals(at(t, "teamIdHex")));
        assertTrue(listed.test(until(() -> {
            b.send(GCTeamListReq.class, null);
            return b.awaitMap(GCTeamListResp.class);
        }, listed)));
        b.assertNotice(GCTeamApplyJoinReq.class, Map.of("teamIds", List.of(id)), "[申请成功]");
        until(() -> Map.of("n", Game.mix.gc.holder.findTeam(id).applys.size()), n -> (Integer) n.get("n") == 1);
        String applicant = Game.mix.gc.holder.findTeam(id).applys.get(0).masterIdHex;
        // the leader sees the applicant's lineup, which s2 reported with the application
        a.send(GCTeamApplyInfoReq.class, null);
        assertEquals(List.of(applicant), ((List<?>) a.awaitMap(GCTeamApplyInfoResp.class).get("playSides")).stream()
                .map(ps -> at(ps, "ms", "_idHex")).toList());
        a.send(GCTeamApplyHandleReq.class, Map.of("masterIdHex", applicant, "confirm", true));
        // the leader is told the application is handled
        assertEquals(applicant, a.awaitMap(GCTeamApplyHandleResp.class).get("masterIdHex"));
        Map<String, Object> mine = until(() -> {
            b.send(MyGCTeamReq.class, null);
            b.sync();
            return b.skipped.contains("51000.6") ? Map.of("in", true) : Map.of();
        }, m -> !m.isEmpty());
        assertEquals(Map.of("in", true), mine);
        assertEquals(List.of("cma" + players, "cmb" + players), Game.mix.gc.holder.findTeam(id).members.stream()
                .map(m -> m.name).toList());
        // one team at a time
        b.assertNotice(GCTeamCreateReq.class, Map.of("teamName", "紫霞" + players), "[已经有队伍]");
    }

    @Test
    void guildWar() throws Exception {
        for (GameTestClient c : List.of(a, b)) {
            c.gm("主角-设置VIP等级", "2");
            c.gm("钱包-改变钱包数量", "1", "1", "100");
            c.send(CreateGuildReq.class, new CreateGuildReq.Req((c == a ? "甲盟" : "乙盟") + players, "", false, 1));
            c.awaitMsg(MyGuildResp.class);
            // the sign-up period anew: the zone picks its guilds, this one among them
            c.gm("跨服玩法调试-修改公会战比赛阶段", "1");
        }
        // each zone signs its guilds up every five minutes of the period; the cross stand-in pairs
        // b's guild with one of s1's
        Map<String, Object> view = Map.of();
        for (long end = System.currentTimeMillis() + 330_000; !Boolean.TRUE.equals(view.get("guildEnable"))
                && System.currentTimeMillis() < end; Thread.sleep(2000)) {
            b.send(GuildWarOverViewReq.class, Map.of("team", 1));
            view = b.awaitMap(GuildWarOverViewResp.class);
        }
        assertEquals(true, view.get("guildEnable"));
        String enemy = (String) at(view, "base", "guildName");
        assertTrue(Game.guild.getRealGuldList().stream().anyMatch(g -> g.basic.guildName.equals(enemy)), enemy);
    }
}
