/*
 * Plays a cross-zone ladder challenge with one client on the main test server and one on the
 * second zone's websocket port. The s2 player first copies his main lineup (applyTo 1001) to
 * function 91000, and the s1 player gets a fuller main lineup. The s1 player then reads his ladder
 * state, refreshes the opponents, challenges the s2 player at the rank key under which he is
 * listed and skips the fight. After the win the test polls the rank board, admires the next rank,
 * reads the records on the s2 side and ends with a challenge on an unheld rank.
 */
package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.FightResultReq;
import com.rennorex.tcg.game.fight.msg.PositionListReq;
import com.rennorex.tcg.game.fight.msg.PositionListResp;
import com.rennorex.tcg.game.fight.msg.PositionUpdateReq;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderAdmireReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderAdmireResp;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderChallengeReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderChallengeResp;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderRankListReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderRankListResp;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderRecordListReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderRecordListResp;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderRefreshReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderReq;
import com.rennorex.tcg.game.pvp.ladder.msg.LadderResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cross ladder (跨服天梯.xlsx; 全局变量 52005 opens it every day in these debug data) on two
 * zones: a player of s2 reports his defence lineup, the cross stand-in ranks him, a player of s1
 * finds him among the opponents, beats him and takes his rank; the fight reaches s2's player's
 * records through the cross database.
 */
class LadderJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    /**
     * b is built with this zone's wsPort so it enters the second zone; a, built with the server
     * alone, enters the main one.
     */
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    static int players;

    /** Saves the player's main lineup (1001) as the lineup of the function. */
    @SuppressWarnings("unchecked")
    static void lineup(GameTestClient c, int applyTo) throws Exception {
        c.send(PositionListReq.class, null);
        List<Map<String, Object>> positions = (List<Map<String, Object>>) c.awaitMap(PositionListResp.class).get("positions");
        // The main lineup is the entry with applyTo 1001; get() throws if the player has none.
        Map<String, Object> main = positions.stream().filter(p -> (Integer) p.get("applyTo") == 1001).findFirst().get();
        PositionPO position = new PositionPO();
        position.tid = 1;
        position.applyTo = applyTo;
        for (Object grid : (List<?>) main.get("grids")) {
            // Each grid keeps its hero id and slot, with the slot narrowed to a byte, so the copy
            // matches the main lineup slot for slot.
            position.addHero((String) at(grid, "_idHex"), ((Number) at(grid, "pos")).byteValue());
        }
        c.send(PositionUpdateReq.class, position);
        // Waiting for the answer makes the lineup stored before the caller goes on.
        c.awaitMsg(PositionUpdateResp.class);
    }

    /** Two more heroes in the s1 player's main lineup. */
    static void stronger(GameTestClient a) throws Exception {
        a.gm("背包-获得指定物品", "1", "102001", "1");
        a.gm("背包-获得指定物品", "1", "201101", "1");
        PositionPO position = new PositionPO();
        position.tid = 1;
        position.applyTo = 1001;
        byte pos = 1;
        for (var hero : a.master().heros.list) {
            // Slots are numbered from 1 in list order, e.g. three heroes take slots 1, 2 and 3.
            position.addHero(hero._idHex, pos++);
        }
        a.send(PositionUpdateReq.class, position);
        a.awaitMsg(PositionUpdateResp.class);
    }

    @Test
    void challengeAcrossZones() throws Exception {
        // The a name pre-increments the counter and the b name, evaluated next, reads the same
        // value, e.g. lda1 and ldb1.
        try (GameTestClient a = new GameTestClient(server).enter("lda" + ++players);
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("ldb" + players)) {
            // Saved first so b has a lineup for function 91000 by the time a looks for opponents.
            lineup(b, 91000);
            stronger(a);
            a.send(LadderReq.class, null);
            // a starts at rank 1001 before any challenge.
            assertEquals(1001, a.awaitMap(LadderResp.class).get("rank"));
            a.send(LadderRefreshReq.class, null);
            Map<?, ?> opponents = (Map<?, ?>) a.awaitMap(LadderResp.class).get("opponentMap");
            // The opponents map is keyed by rank; the key of the entry whose profile name is b's
            // is parsed back to the int rank, and get() fails the test if b is not offered.
            String rank = opponents.entrySet().stream().filter(e -> ("ldb" + players).equals(at(e.getValue(), "profile", "name")))
                    .findFirst().get().getKey().toString();
            LadderChallengeReq.Req req = new LadderChallengeReq.Req();
            req.ladderLevel = Integer.parseInt(rank);
            a.send(LadderChallengeReq.class, req);
            a.awaitMsg(FightPlayResp.class);
            // The LadderResp sent with the fight already carries the challenged rank, before the
            // result is reported.
            assertEquals(req.ladderLevel, a.awaitMap(LadderResp.class).get("rank"));
            FightResultReq.Req end = new FightResultReq.Req();
            end.funcId = 91000;
            // skip ends the fight of function 91000 without playing it out; the answer then
            // reports the win.
            end.skip = true;
            a.send(FightResultReq.class, end);
            assertEquals(true, a.awaitMap(LadderChallengeResp.class).get("win"));
            assertEquals(req.ladderLevel, a.master().pvp.ladder.getRank());

            // the board, an admiration, the records on both zones
            // the zone asks the cross server for the board every 21 seconds
            LadderRankListReq.Req top = new LadderRankListReq.Req();
            top.count = 100;
            // Polls up to 31 times a second apart; on the last try it asserts even if a is absent,
            // so the test fails on a null rank instead of looping forever.
            for (int i = 0; ; i++) {
                a.send(LadderRankListReq.class, top);
                List<?> board = (List<?>) a.awaitMap(LadderRankListResp.class).get("msList");
                if (board.stream().anyMatch(e -> a.masterIdHex.equals(at(e, "owner", "_idHex"))) || i == 30) {
                    assertEquals(req.ladderLevel, board.stream().filter(e -> a.masterIdHex.equals(at(e, "owner", "_idHex")))
                            .findFirst().map(e -> at(e, "myRank")).orElse(null));
                    break;
                }
                Thread.sleep(1000);
            }
            LadderAdmireReq.Req admire = new LadderAdmireReq.Req();
            // One past the won rank, e.g. won rank 5 admires rank 6; the answer lists the admired
            // ranks and a second admiration of it is refused.
            admire.rank = req.ladderLevel + 1;
            a.send(LadderAdmireReq.class, admire);
            assertEquals(List.of(req.ladderLevel + 1), a.awaitMap(LadderAdmireResp.class).get("data"));
            a.assertNotice(LadderAdmireReq.class, admire, "[已点赞]");
            LadderRecordListReq.Req records = new LadderRecordListReq.Req();
            records.param = 1;
            b.send(LadderRecordListReq.class, records);
            List<?> bRecords = (List<?>) b.awaitMap(LadderRecordListResp.class).get("myData");
            // b's first record, read on s2, names a as side A and has winner 1.
            assertEquals(a.masterIdHex, at(bRecords.get(0), "msA", "_idHex"));
            assertEquals(1, at(bRecords.get(0), "winner"));

            // a rank no one holds
            req.ladderLevel = 999;
            // req is reused, so only the rank differs from the winning challenge.
            a.assertNotice(LadderChallengeReq.class, req, "[久远信息请刷新界面]");
        }
    }
}
