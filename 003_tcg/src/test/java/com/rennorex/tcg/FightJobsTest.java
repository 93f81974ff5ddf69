package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ins.InstanceSideRow;
import com.rennorex.tcg.game.farm.tower.msg.TowerDataResp;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.FightResultReq;
import com.rennorex.tcg.game.fight.msg.FightTestReq;
import com.rennorex.tcg.game.fight.msg.FightTestResp;
import com.rennorex.tcg.game.fight.opponent.OpponentFindParam;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeResultResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaOpponentListReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaOpponentListResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaRobotChallengeReq;
import com.rennorex.tcg.play.part.FightSide;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The fights on the started server, with the workbooks of excel/debug/: a fight test between the
 * player's lineup (战斗测试 3001) and an arena robot's side (3002: 一方实例 3001, one weak hero), and
 * arena challenges: a new player against the arena's welcome robot (全局变量 5013), and a robot
 * client against a player on the arena rank list, and the GM command 战斗-打好多战斗 (floor 1 of
 * 玲珑塔.xlsx: 一方实例 3601). Each ends in the handler's answer, and the server logs no error.
 * The fights' opponent pool hands out its default side when no opponent fits.
 */
class FightJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server).enter("fight" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** The _idHex of the first opponent the arena offers: for a new player, the welcome robot. */
    @SuppressWarnings("unchecked")
    private String opponent(GameTestClient c) throws Exception {
        c.send(ArenaOpponentListReq.class, null);
        Map<String, Object> op = ((List<Map<String, Object>>) c.awaitMap(ArenaOpponentListResp.class).get("list")).get(0);
        assertEquals(true, ((Map<?, ?>) op.get("side")).get("unreal"));
        return (String) ((Map<?, ?>) op.get("owner")).get("_idHex");
    }

    /** Challenges a robot and, once its fight is played, asks for the result as the client does. */
    private void challenge(String robot) throws Exception {
        ArenaChallengeReq.Req req = new ArenaChallengeReq.Req();
        req.unreal = true;
        req.masterIdHex = robot;
        client.send(ArenaChallengeReq.class, req);
        client.awaitMsg(FightPlayResp.class);
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = 1090;
        client.send(FightResultReq.class, end);
    }

    @Test
    @SuppressWarnings("unchecked")
    void fightTest() throws Exception {
        FightTestReq.Req req = new FightTestReq.Req();
        req.idA = 3001;
        req.idB = 3002;
        client.send(FightTestReq.class, req);
        Map<String, Object> play = (Map<String, Object>) client.awaitMap(FightTestResp.class).get("play");
        assertEquals(1, play.get("winner"));
        assertEquals(client.masterIdHex, ((Map<?, ?>) ((Map<?, ?>) play.get("a")).get("ms")).get("_idHex"));
        Map<String, Object> b = (Map<String, Object>) ((Map<String, Object>) play.get("teamEnd")).get("b");
        Map<String, Object> robot = ((List<Map<String, Object>>) b.get("heros")).get(0);
        assertEquals("木桩卫士", robot.get("name"));
        assertTrue(((String) robot.get("idHex")).endsWith("_cp"));
    }

    @Test
    void fightTestUnknownSide() throws Exception {
        FightTestReq.Req req = new FightTestReq.Req();
        req.idA = 3001;
        req.idB = 3999;
        client.send(FightTestReq.class, req);
        client.sync();
        assertEquals(List.of("[ID=3999找不到]", "[B方找不到 idB=3999]"), client.notices);
    }

    @Test
    void defaultOpponentTakesAskedTeam() throws Exception {
        // the default side, 一方实例 1, here the arena robot's lineup (3001), as the workbook lacks it
        InstanceSideRow row = new InstanceSideRow();
        row.id = 1;
        row.msInsId = 3001;
        row.heroParamCode = "3001:1";
        row.positionTid = 1;
        row.decode();
        Game.config.instance.side.create(row);
        try {
            // a power range that holds no opponent, so the pool hands out its default side
            OpponentFindParam ofp = new OpponentFindParam();
            ofp.part = OpponentFindParam.PART_NPC_AND_PLAYER;
            ofp.rule = OpponentFindParam.RULE_POWER_RANGE;
            ofp.powerBeg = 1;
            ofp.powerEnd = 0;
            assertEquals(1, Game.fight.ops.pickOne(ofp, (byte) 1).side.ft.team);
            FightSide side = Game.fight.ops.pickOne(ofp, (byte) 2).side;
            assertEquals(2, side.ft.team);
            assertEquals(2, side.ft.heros.get(0).team);
        } finally {
            Game.config.instance.side.delete(row.id);
        }
    }

    @Test
    void arenaChallengeRobot() throws Exception {
        long gold = client.master().wallet.m0;
        challenge(opponent(client));
        ArenaChallengeResultResp resp = client.await(ArenaChallengeResultResp.class);
        assertEquals(1, resp.winner);
        assertEquals("演武机器人", resp.mb.profile.name);
        // from the floor of 950 a win gives 15 points; the robot, at the floor too, loses none
        assertEquals(965, resp.pointsA);
        assertEquals(15, resp.pointsChangeA);
        assertEquals(950, resp.pointsB);
        // the win's reward of 竞技场挑战奖励: 100 gold
        assertEquals(gold + 100, client.master().wallet.m0);
        assertEquals(2, client.master().pvp.arena.challengeFreeTimes);
        assertEquals(965, Game.rank.arena.findByMaster(client.masterIdHex).points);
    }

    @Test
    void robotChallengesRankedPlayer() throws Exception {
        // a player wins against the welcome robot, and so stands on the arena rank list
        challenge(opponent(client));
        client.await(ArenaChallengeResultResp.class);
        assertNotNull(Game.rank.arena.findByMaster(client.masterIdHex));
        try (GameTestClient robot = new GameTestClient(server).enter("fight" + ++players)) {
            // a robot's account is a super account: its fights are played at once
            robot.master().cur.sa = true;
            robot.send(ArenaRobotChallengeReq.class, null);
            ArenaChallengeResultResp resp = robot.await(ArenaChallengeResultResp.class);
            assertEquals(robot.masterIdHex, resp.ma._idHex);
            assertNotNull(Game.rank.arena.findByMaster(resp.mb._idHex));
            assertEquals(2, robot.master().pvp.arena.challengeFreeTimes);
        }
    }

    @Test
    void arenaChallengeRules() throws Exception {
        String robot = opponent(client);
        ArenaChallengeReq.Req req = new ArenaChallengeReq.Req();
        req.unreal = true;
        req.masterIdHex = robot;
        client.send(ArenaChallengeReq.class, req);
        client.awaitMsg(FightPlayResp.class);
        // a second challenge is refused within a second, and after it while the fight is played
        client.assertNotice(ArenaChallengeReq.class, req, "[请歇息片刻再操作吧~]");
        Thread.sleep(1100);
        client.assertNotice(ArenaChallengeReq.class, req, "[当前战斗未结束]");
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = 1090;
        client.send(FightResultReq.class, end);
        client.await(ArenaChallengeResultResp.class);
        // three free challenges a day; then a ticket is needed, which the player lacks
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1100);
            challenge(robot);
            client.await(ArenaChallengeResultResp.class);
        }
        Thread.sleep(1100);
        client.assertNotice(ArenaChallengeReq.class, req, "[免费次数不足且挑战券数量也不够]");
    }

    @Test
    void gmTowerFight() throws Exception {
        client.gm("战斗-打好多战斗");
        // the command's own line, and no exception after it
        assertTrue(server.errors.remove(0).contains("还是有人点了这里"));
        assertEquals(List.of(), server.errors);
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = 1080;
        client.send(FightResultReq.class, end);
        // the player's lineup wins floor 1
        assertEquals(1, ((Map<?, ?>) client.awaitMap(TowerDataResp.class).get("tower")).get("combatNumPass"));
    }
}
