package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static com.rennorex.tcg.CrossModesJobsTest.until;
import static com.rennorex.tcg.LadderJobsTest.lineup;
import static com.rennorex.tcg.LadderJobsTest.stronger;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.mix.cw.msg.CWBaseDataReq;
import com.rennorex.tcg.game.mix.cw.msg.CWBaseDataResp;
import com.rennorex.tcg.game.mix.cw.msg.MyCWDataReq;
import com.rennorex.tcg.game.mix.cw.msg.MyCWDataResp;
import com.rennorex.tcg.game.mix.cw.msg.city.CWChallengeReq;
import com.rennorex.tcg.game.mix.cw.msg.city.CWCityDetailReq;
import com.rennorex.tcg.game.mix.cw.msg.city.CWCityDetailResp;
import com.rennorex.tcg.game.mix.cw.msg.city.CWMoveReq;
import com.rennorex.tcg.game.mix.cw.msg.city.CWMoveResp;
import com.rennorex.tcg.game.mix.cw.msg.city.CwChallengeResp;
import com.rennorex.tcg.game.mix.cw.spo.CWSrvSignPO;
import com.rennorex.tcg.game.mix.cw.web.CwSignWebReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Country war (国战) on two zones: it opens at the zones' sign-ups (camps 1 and 2 of 国战.xlsx, base
 * cities 1 and 2, city 3 between them), a player of s2 takes the empty city 3, a player of s1
 * takes it from him in a fight his zone runs against the lineup s2 reported, s2 sees it, and the
 * s1 player moves back to his base.
 */
class CountryWarJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();
    @RegisterExtension
    static SecondZone s2 = new SecondZone();

    /** The camp of city 3 on the map the player sees. */
    static Map<String, Object> city3(GameTestClient c) throws Exception {
        c.send(CWCityDetailReq.class, Map.of("city", 3));
        return (Map<String, Object>) c.awaitMap(CWCityDetailResp.class).get("city");
    }

    @Test
    void signUpTakeFightMove() throws Exception {
        try (GameTestClient a = new GameTestClient(server).enter("cwa1");
             GameTestClient b = new GameTestClient(server, s2.wsPort).enter("cwb1")) {
            a.assertNotice(CWMoveReq.class, Map.of("city", 3), "[活动未开启]");
            // the zones sign up on Sundays from 23:45 (CWGameSPO.signTick): s1's sign-up as its
            // tick builds it, then one of s2
            assertTrue(Game.cross.api.cw.sign(new CwSignWebReq(Game.mix.cw.status.buildSignInfo())).ok());
            CWSrvSignPO other = new CWSrvSignPO();
            other.initialize();
            other.srvCode = "s2";
            assertTrue(Game.cross.api.cw.sign(new CwSignWebReq(other)).ok());
            for (GameTestClient c : List.of(a, b)) {
                assertEquals(c == a ? 1 : 2, at(until(() -> {
                    c.send(MyCWDataReq.class, null);
                    return c.awaitMap(MyCWDataResp.class);
                }, d -> !Integer.valueOf(0).equals(at(d, "cw", "camp"))), "cw", "camp"));
            }
            a.send(CWBaseDataReq.class, null);
            Map<String, Object> map = a.awaitMap(CWBaseDataResp.class);
            assertEquals(1, map.get("myCity"));
            assertEquals(List.of(1, 2, 5, 5), ((List<?>) map.get("citys")).stream().map(c -> at(c, "camp")).toList());
            // city 3 is nobody's yet
            a.assertNotice(CWMoveReq.class, Map.of("city", 3), "[无法迁移至敌方城池]");

            lineup(b, 62000);
            b.assertNotice(CWChallengeReq.class, Map.of("city", 3), "[占领成功]");
            assertEquals("cwb1", at(((List<?>) until(() -> city3(a), c -> Integer.valueOf(2).equals(c.get("camp")))
                    .get("ptList")).get(0), "name"));

            stronger(a);
            lineup(a, 62000);
            a.master().cur.sa = true;
            a.send(CWChallengeReq.class, Map.of("city", 3));
            assertEquals(true, a.awaitMap(CwChallengeResp.class).get("win"));
            Map<String, Object> seen = until(() -> city3(b), c -> Integer.valueOf(1).equals(c.get("camp")));
            assertEquals(List.of("cwa1"), ((List<?>) seen.get("ptList")).stream().map(p -> at(p, "name")).toList());

            a.send(CWMoveReq.class, Map.of("city", 1));
            assertEquals(1, a.awaitMap(CWMoveResp.class).get("city"));
            seen = until(() -> city3(b), c -> ((List<?>) c.get("ptList")).isEmpty());
            assertEquals(List.of(), seen.get("ptList"));
            assertEquals(1, seen.get("camp"));
        }
    }
}
