package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionAdmireReq;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionAdmireResp;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionBetDataReq;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionBetExeReq;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionBetResp;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionBetRewardResp;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionGroupReq;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionGroupResp;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionTimeTableReq;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionTimeTableResp;
import com.rennorex.tcg.game.pvp.champion.msg.CurrentPeriodReq;
import com.rennorex.tcg.game.pvp.champion.msg.CurrentPeriodResp;
import com.rennorex.tcg.game.pvp.champion.msg.EmbattleDataReq;
import com.rennorex.tcg.game.pvp.champion.msg.EmbattleDataResp;
import com.rennorex.tcg.game.pvp.champion.msg.MyBetDataUpdateResp;
import com.rennorex.tcg.game.pvp.champion.msg.MyChampionGroupReq;
import com.rennorex.tcg.game.pvp.champion.msg.MyChampionGroupResp;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The champion contest on the started server (冠军赛.xlsx: one selection round of 1 s lineup, 3 s
 * bets and 1 s game): a season started by its GM command takes the players of the arena board,
 * pairs them, lets a player bet on the closest group, pays the bet and the rank rewards, and the
 * rank list takes likes.
 */
class ChampionJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    GameTestClient a, b;

    @BeforeEach
    void players() throws Exception {
        a = new GameTestClient(server).enter("champa");
        b = new GameTestClient(server).enter("champb");
        ArenaJobsTest.winOverRobot(a);
        ArenaJobsTest.winOverRobot(b);
    }

    @AfterEach
    void close() {
        a.close();
        b.close();
    }

    /** The next CurrentPeriodResp of the given round and period; the ones before are passed over. */
    private Map<String, Object> period(int round, int period) throws Exception {
        for (Map<String, Object> p; ; ) {
            p = a.awaitMap(CurrentPeriodResp.class);
            if ((Integer) p.get("round") == round && (Integer) p.get("period") == period) {
                return p;
            }
        }
    }

    private static String id(Object snapshot) {
        return (String) ((Map<?, ?>) snapshot).get("_idHex");
    }

    private void bet(int team) {
        ChampionBetExeReq.Req req = new ChampionBetExeReq.Req();
        req.team = (byte) team;
        a.send(ChampionBetExeReq.class, req);
    }

    @Test
    @SuppressWarnings("unchecked")
    void contest() throws Exception {
        a.gm("冠军赛-开始一场冠军赛", "2");
        assertEquals("[冠军赛即将开始！]", a.lastNotice());
        a.send(ChampionTimeTableReq.class, null);
        Map<String, Object> table = (Map<String, Object>) a.awaitMap(ChampionTimeTableResp.class).get("timeTable");
        Map<String, Object> round1 = ((List<Map<String, Object>>) table.get("times")).get(0);
        long start = (Long) round1.get("roundStartTime");
        // lineup 1 s, bets 3 s, game 1 s
        assertEquals(start + 1000, round1.get("betStartTime"));
        assertEquals(start + 4000, round1.get("gameStartTime"));
        assertEquals(start + 5000, round1.get("roundEndTime"));
        a.send(CurrentPeriodReq.class, null);
        Map<String, Object> now = a.awaitMap(CurrentPeriodResp.class);
        assertEquals(1, now.get("round"));
        assertEquals(start, now.get("checkTime"));

        // round 1: the players of the arena board are paired
        period(1, 1);
        a.send(MyChampionGroupReq.class, Map.of("rounds", List.of(1)));
        Map<String, Object> mine = ((List<Map<String, Object>>) a.awaitMap(MyChampionGroupResp.class).get("data")).get(0);
        assertTrue(a.masterIdHex.equals(id(mine.get("A"))) || a.masterIdHex.equals(id(mine.get("B"))));
        a.send(ChampionGroupReq.class, Map.of("rounds", List.of(1)));
        List<String> drawn = ((List<Map<String, Object>>) a.awaitMap(ChampionGroupResp.class).get("data")).stream()
                .flatMap(g -> Stream.of(id(g.get("A")), id(g.get("B")))).toList();
        assertTrue(drawn.containsAll(List.of(a.masterIdHex, b.masterIdHex)));
        a.send(EmbattleDataReq.class, null);
        Map<String, Object> embattle = (Map<String, Object>) a.awaitMap(EmbattleDataResp.class).get("data");
        assertEquals(mine.get("group"), embattle.get("group"));

        // bets: on the group of the closest powers, once a round
        period(1, 2);
        a.send(ChampionBetDataReq.class, null);
        Map<String, Object> betGroup = (Map<String, Object>) a.awaitMap(ChampionBetResp.class).get("data");
        bet(1);
        Map<String, Object> myBet = (Map<String, Object>) a.awaitMap(MyBetDataUpdateResp.class).get("bet");
        assertEquals(betGroup.get("group"), myBet.get("group"));
        a.assertNotice("[竞猜成功]");
        bet(2);
        a.assertNotice("[已经竞猜过]");

        // the round's end pays the bet (全局变量 28005/28006's defaults), and the season is over
        long p1 = a.master().wallet.getValue((byte) 11);
        Map<String, Object> paid = a.awaitMap(ChampionBetRewardResp.class);
        assertEquals(myBet.get("win"), paid.get("win"));
        assertEquals(p1 + ((Boolean) paid.get("win") ? 200 : 100), a.master().wallet.getValue((byte) 11));
        period(0, 0);
        bet(1);
        a.assertNotice("[当前已过竞猜阶段]");
        assertTrue(a.master().pvp.champion.getRank() >= 0);

        // likes on the rank list: 3000 gold, once a day for each player
        long gold = a.master().wallet.m0;
        a.send(ChampionAdmireReq.class, Map.of("index", 0));
        assertEquals(Game.rank.champion.getList().get(0).owner._idHex, a.awaitMap(ChampionAdmireResp.class).get("_idHex"));
        assertEquals(gold + 3000, a.master().wallet.m0);
        a.assertNotice(ChampionAdmireReq.class, Map.of("index", 0), "[你今日已为之点赞过了]");
        a.assertNotice(ChampionAdmireReq.class, Map.of("index", Game.rank.champion.getList().size()), "[超出排行榜范围]");
    }
}
