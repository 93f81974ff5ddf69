package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.GetMergePayBackReq;
import com.rennorex.tcg.game.activity.merge.msg.GetMergeSignRewardReq;
import com.rennorex.tcg.game.activity.merge.msg.GetMergeTargetRewardReq;
import com.rennorex.tcg.game.activity.merge.msg.MergeSPOReq;
import com.rennorex.tcg.game.activity.merge.msg.MergeSPOResp;
import com.rennorex.tcg.game.activity.merge.po.MyMergeActivityPO;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The merge activities (合服活动.xlsx; 全局变量 1502 keeps them open 36500 days from the merge) on the
 * started server, made a merged zone for the test: the merge time of the stand-ins' zone s3.
 * The state, the targets of the zone's merge points, the pay-back of the day's pay and the sign-in.
 */
class MergeActivityJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    GameTestClient client;

    @BeforeEach
    void mergedPlayer() throws Exception {
        Game.status.mergeTime = server.stubs.settings.zones.stream().filter(z -> "s3".equals(z.getCode()))
                .findFirst().orElseThrow().getMergeTime().getTime();
        Game.activity.merge.status.initialize();
        client = new GameTestClient(server).enter("merge1");
    }

    @AfterEach
    void close() {
        client.close();
        Game.status.mergeTime = 0;
        Game.activity.merge.status.initialize();
    }

    private MyMergeActivityPO merge() {
        return client.master().activity.merge;
    }

    @Test
    void mergeActivities() throws Exception {
        assertTrue(merge().open);
        client.send(MergeSPOReq.class, null);
        int point = (Integer) ((Map<?, ?>) client.awaitMap(MergeSPOResp.class).get("status")).get("point");
        assertEquals(Game.activity.merge.status.point, point);

        long gold = client.master().wallet.m0;
        client.ask(GetMergeTargetRewardReq.class, Map.of("tid", 1));
        assertEquals(gold + 500, client.master().wallet.m0);
        assertEquals("[已领取奖励]", client.ask(GetMergeTargetRewardReq.class, Map.of("tid", 1)));
        assertEquals("[未达到领取条件]", client.ask(GetMergeTargetRewardReq.class, Map.of("tid", 2)));
        assertEquals("[未达到领取条件]", client.ask(GetMergePayBackReq.class, Map.of("tid", 1)));

        // a pay of 6 yuan (充值项 1) counts for the day's pay-back and, ten times, for the zone's points
        client.gm("钱包-充值项购买", "1");
        assertTrue(merge().payBack.rmb >= 6);
        assertEquals(10 * merge().payBack.rmb, Game.activity.merge.status.point);
        long m1 = client.master().wallet.m1;
        client.ask(GetMergeTargetRewardReq.class, Map.of("tid", 2));
        client.ask(GetMergePayBackReq.class, Map.of("tid", 1));
        assertEquals(m1 + 50 + 60, client.master().wallet.m1);
        assertEquals(1, client.master().props.count(100001));
        assertEquals("[奖励不存在]", client.ask(GetMergePayBackReq.class, Map.of("tid", 9)));

        // sign-in: day 1's reward, then nothing more today
        client.ask(GetMergeSignRewardReq.class, null);
        assertEquals(gold + 600, client.master().wallet.m0);
        assertEquals(1, merge().sign.signDay);
        assertEquals("[未达到领取条件]", client.ask(GetMergeSignRewardReq.class, null));
    }
}
