package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.activity.cycle.open.packet.msg.DrawPacketReq;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.GetOpenPacketBoxReq;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketChatReq;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketRankReq;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketRankResp;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketSrvDataUpdate;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg.ZoneRankConsumeDataReq;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg.ZoneRankConsumeDataResp;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;
import com.rennorex.tcg.game.task.msg.TaskGroupUpdateResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle activities of the zone's players together, on the started server with the workbooks
 * of excel/debug/: the zone's diamond-spending rank (命理大师), the open packet (开服红包: a payment
 * hands out a packet the other players draw, and ranks the payer) and the call rank's tasks
 * (召唤排行). Each opens today on zone s1.
 */
class CycleRankJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient a, b;

    @BeforeEach
    void players() throws Exception {
        players++;
        a = new GameTestClient(server).enter("crka" + players);
        b = new GameTestClient(server).enter("crkb" + players);
    }

    @AfterEach
    void close() {
        a.close();
        b.close();
    }

    /** Gains and then spends the diamonds. */
    private static void spend(GameTestClient c, int m1) throws Exception {
        c.gm("钱包-改变钱包数量", "1", "1", String.valueOf(m1));
        c.gm("钱包-改变钱包数量", "1", "0", String.valueOf(m1));
    }

    @Test
    @SuppressWarnings("unchecked")
    void zoneSpendingRank() throws Exception {
        // both log in from the stand-ins' app, whose game id the rank counts
        spend(b, 100);
        spend(a, 300);
        RankRange range = new RankRange();
        range.limit = 10;
        b.send(ZoneRankConsumeDataReq.class, range);
        Map<String, Object> data = (Map<String, Object>) b.awaitMap(ZoneRankConsumeDataResp.class).get("data");
        assertEquals(1, data.get("activityId"));
        assertEquals(List.of(a.masterIdHex, 300, b.masterIdHex, 100), List.of(at(data, "rankList", "0", "owner", "_idHex"),
                at(data, "rankList", "0", "value"), at(data, "rankList", "1", "owner", "_idHex"), at(data, "rankList", "1", "value")));
        assertEquals(List.of(2, 100), List.of(data.get("myRank"), at(data, "my", "value")));
        // below the rank's condition of 100, a spender is left out
        try (GameTestClient c = new GameTestClient(server).enter("crkc" + players)) {
            spend(c, 50);
            c.send(ZoneRankConsumeDataReq.class, range);
            assertEquals(2, ((List<?>) at(c.awaitMap(ZoneRankConsumeDataResp.class), "data", "rankList")).size());
        }
    }

    @Test
    void openPacket() throws Exception {
        // a pays 6 yuan, the amount of a packet: a packet of 100 diamonds for one player goes out
        a.pay(1, 6);
        Map<String, Object> update = b.awaitMap(OpenPacketSrvDataUpdate.class);
        assertEquals(a.masterIdHex, at(update, "infos", "0", "sender", "masterIdHex"));
        String packet = (String) at(update, "infos", "0", "packetIdHex");
        DrawPacketReq.Req draw = new DrawPacketReq.Req();
        draw.idHex = packet;
        b.send(DrawPacketReq.class, draw);
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 100)), b.rewardItems());
        a.send(DrawPacketReq.class, draw);
        assertEquals("[红包已经被抢完或者已过期]", a.refused());
        // who drew it may comment once
        OpenPacketChatReq.Req chat = new OpenPacketChatReq.Req();
        chat.idHex = packet;
        chat.contentId = 1;
        b.send(OpenPacketChatReq.class, chat);
        assertEquals(b.masterIdHex, at(b.awaitMap(OpenPacketSrvDataUpdate.class), "infos", "0", "sender", "masterIdHex"));
        b.send(OpenPacketChatReq.class, chat);
        assertEquals("[你已经吐槽过了]", b.refused());
        // the zone's packets reach the box of 1 packet
        GetOpenPacketBoxReq.Req box = new GetOpenPacketBoxReq.Req();
        box.boxId = 1;
        a.send(GetOpenPacketBoxReq.class, box);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 500)), a.rewardItems());
        // the payer stands on the rank with the amount paid
        a.send(OpenPacketRankReq.class, new RankRange());
        Map<String, Object> rank = a.awaitMap(OpenPacketRankResp.class);
        int myRank = (Integer) rank.get("myRank");
        assertEquals(a.masterIdHex, at(rank, "list", String.valueOf(myRank), "owner", "_idHex"));
        assertEquals(List.of(6.0, 1), List.of(at(rank, "my", "amount"), at(rank, "my", "packetNum")));
    }

    @Test
    void callRankTask() throws Exception {
        assertEquals(1, CycleJobs.cycle(a, "callRank").get("activityId"));
        TaskGetRewardReq.Req claim = new TaskGetRewardReq.Req();
        claim.funcId = 18500;
        claim.taskId = 1501;
        a.send(TaskGetRewardReq.class, claim);
        assertEquals("[尚未完成该任务]", a.refused());
        // a summon fulfils the task
        SimpleVO.Tid type = new SimpleVO.Tid();
        type.value = 1;
        a.request(HeroCallExeReq.class, type, HeroCallExeResp.class);
        a.sync();
        a.send(TaskGetRewardReq.class, claim);
        Map<String, Object> task = a.awaitMap(TaskGroupUpdateResp.class);
        assertEquals(List.of(18500, 1501, true), List.of(task.get("funcId"), at(task, "changes", "0", "tid"),
                at(task, "changes", "0", "rewardGot")));
        assertEquals(20, a.master().wallet.m1);
    }
}
