/*
 * Exercises the arena handlers on one shared running server: buying challenge tickets against the
 * day's limit, claiming weekly boxes by challenge count, the robot's challenges and the daily rank
 * job. A player gets onto the board through winOverRobot, which challenges the first opponent
 * offered, waits for the fight and reports its end; the box, robot and rank tests all build on it.
 * Every client made by player() is kept in a list and closed after the test.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.FightResultReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeResultResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaOpponentListReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaOpponentListResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaRobotChallengeReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaWeekRewardReq;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaWeekRewardResp;
import com.rennorex.tcg.game.pvp.arena.msg.BuyArenaTicketReq;
import com.rennorex.tcg.game.pvp.arena.msg.BuyArenaTicketResp;
import com.rennorex.tcg.game.pvp.arena.time.ArenaDayJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The arena's tickets (主角.xlsx vip等级 演武场挑战卷, item 100023), its weekly box (竞技场每周宝箱)
 * and the arena robot's challenge of players drawn from the board, on the started server.
 */
class ArenaJobsTest {

    /**
     * Static, so every test runs against the same started server and its board.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Counter kept across tests so the names ar1, ar2 and on stay unique on the shared server; the
     * clients list belongs to the test instance.
     */
    static int players;
    final List<GameTestClient> clients = new ArrayList<>();

    @AfterEach
    void close() {
        // Closes every client made through player(), including those a test already closed itself.
        clients.forEach(GameTestClient::close);
    }

    GameTestClient player() throws Exception {
        GameTestClient c = new GameTestClient(server).enter("ar" + ++players);
        clients.add(c);
        return c;
    }

    /** The player beats the arena's welcome robot, and so stands on the arena board. */
    static void winOverRobot(GameTestClient c) throws Exception {
        // The first entry of the opponent list is challenged; for a new player that is the welcome
        // robot.
        c.send(ArenaOpponentListReq.class, null);
        @SuppressWarnings("unchecked")
        Map<String, Object> op = ((List<Map<String, Object>>) c.awaitMap(ArenaOpponentListResp.class).get("list")).get(0);
        ArenaChallengeReq.Req req = new ArenaChallengeReq.Req();
        req.unreal = true;
        // The opponent's id comes from owner._idHex of the decoded entry.
        req.masterIdHex = (String) ((Map<?, ?>) op.get("owner")).get("_idHex");
        c.send(ArenaChallengeReq.class, req);
        // The fight answer has to arrive before the result is sent.
        c.awaitMsg(FightPlayResp.class);
        FightResultReq.Req end = new FightResultReq.Req();
        end.funcId = 1090;
        c.send(FightResultReq.class, end);
        // winner 1 confirms the player won, which is what puts them on the board.
        assertEquals(1, c.await(ArenaChallengeResultResp.class).winner);
    }

    private void buy(GameTestClient c, int num) {
        BuyArenaTicketReq.Req req = new BuyArenaTicketReq.Req();
        req.num = num;
        c.send(BuyArenaTicketReq.class, req);
    }

    @Test
    void buyTickets() throws Exception {
        GameTestClient c = player();
        // Adds 100 to m1 before buying.
        c.gm("钱包-改变钱包数量", "1", "1", "100");
        // vip 0 may buy 2 a day, each for 20 diamonds (全局变量 5014's default)
        buy(c, 2);
        assertEquals(2, c.awaitMap(BuyArenaTicketResp.class).get("ticketBuyTime"));
        assertEquals(2, c.master().props.count(100023));
        // 100 - 2 × 20 = 60 left.
        assertEquals(60, c.master().wallet.m1);
        buy(c, 1);
        // A third ticket passes vip 0's limit of 2 and is refused.
        c.assertNotice("[购买次数不足]");
        buy(c, 0);
        // A count of zero is rejected on its own.
        c.assertNotice("[购买数量有误]");
        // vip 1 may buy 3: one more
        c.gm("主角-设置VIP等级", "1");
        buy(c, 1);
        assertEquals(3, c.awaitMap(BuyArenaTicketResp.class).get("ticketBuyTime"));
        assertEquals(3, c.master().props.count(100023));
        // One more ticket at 20: 60 - 20 = 40.
        assertEquals(40, c.master().wallet.m1);
    }

    private void weekBox(GameTestClient c, int tid) {
        c.send(ArenaWeekRewardReq.class, Map.of("rewardTid", tid));
    }

    @Test
    void weekBox() throws Exception {
        GameTestClient c = player();
        weekBox(c, 1);
        // Before any challenge box 1 is refused, naming the one challenge it needs.
        c.assertNotice("[本赛季挑战次数不足，需要调整1次]");
        winOverRobot(c);
        // Baseline read after the win, so only the box's reward is measured.
        long gold = c.master().wallet.m0;
        weekBox(c, 1);
        assertEquals(Map.of("1", true), c.awaitMap(ArenaWeekRewardResp.class).get("weekRewardGot"));
        // Box 1 gives 100 to m0 and one 100001.
        assertEquals(gold + 100, c.master().wallet.m0);
        assertEquals(1, c.master().props.count(100001));
        weekBox(c, 1);
        c.assertNotice("[奖励已领取]");
        // box 2 needs 5 challenges
        weekBox(c, 2);
        c.assertNotice("[本赛季挑战次数不足，需要调整5次]");
        // a box with no row
        weekBox(c, 999);
        c.assertNotice("[奖励不存在]");
    }

    @Test
    void robotChallengesPlayers() throws Exception {
        // three players on the board, gone offline and out of memory: the robot's draw loads them
        // from the database
        for (int i = 0; i < 3; i++) {
            GameTestClient p = player();
            winOverRobot(p);
            p.close();
            // Saved before removal so storage holds each player's arena state; the robot's draw
            // then has to load these masters from the database rather than memory.
            Game.master.holder.saveNow(p.master());
            Game.master.holder.removeFromActive(p.masterIdHex);
        }
        GameTestClient robot = player();
        robot.master().cur.sa = true;
        for (int i = 0; i < 3; i++) {
            // Each robot request waits more than a second after the previous one.
            Thread.sleep(1100);
            robot.send(ArenaRobotChallengeReq.class, null);
            ArenaChallengeResultResp resp = robot.await(ArenaChallengeResultResp.class);
            // ma is the robot itself, and mb must still be found on the arena board.
            assertEquals(robot.masterIdHex, resp.ma._idHex);
            assertNotNull(Game.rank.arena.findByMaster(resp.mb._idHex));
        }
        // Three challenges leave no free challenge.
        assertEquals(0, robot.master().pvp.arena.challengeFreeTimes);
    }

    @Test
    void dayJobStoresOneBasedRank() throws Exception {
        GameTestClient c = player();
        winOverRobot(c);
        // Run directly instead of waiting for its schedule.
        new ArenaDayJob().sendReward();
        // the stored last rank is the 1-based one the day's mail names: the top of the board is 1
        assertEquals(1, Game.rank.arena.data.getLastRank(Game.rank.arena.getList().get(0).owner._idHex));
        // getIndex is zero-based, so the stored rank is one more: index 1 is stored as last rank
        // 2.
        assertEquals(Game.rank.arena.getIndex(c.masterIdHex) + 1, Game.rank.arena.data.getLastRank(c.masterIdHex));
    }
}
