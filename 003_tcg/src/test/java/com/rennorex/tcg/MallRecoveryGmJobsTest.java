package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.res.mall.msg.BuyItemsReq;
import com.rennorex.tcg.game.res.mall.msg.RefreshItemsResp;
import com.rennorex.tcg.game.res.mall.msg.RefreshMallReq;
import com.rennorex.tcg.game.res.recovery.msg.GetRecoveryRewardReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The mall 4001 with its two goods and refresh costs (商城.xlsx: one free refresh a day, three paid
 * ones at 20 diamonds), the recovery of missed dungeon rewards (资源找回.xlsx: 4001 and 4002 at 20
 * diamonds a missed run) and the GM commands 主角-改变主角等级 (冒险等级 up to 200) and 签到-模拟签到
 * (签到.xlsx: every day of the month) on the started server.
 */
class MallRecoveryGmJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static final int MALL = 4001, STONE = 100001;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("mrg" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> refresh(int type) throws Exception {
        client.send(RefreshMallReq.class, Map.of("mallID", MALL, "refreshType", type));
        return (List<Map<String, Object>>) ((Map<?, ?>) client.awaitMap(RefreshItemsResp.class).get("mallDetail")).get("itemList");
    }

    private void recover(int funcId, int type) {
        client.send(GetRecoveryRewardReq.class, Map.of("funcId", funcId, "type", type));
    }

    @Test
    void mallGoodsAndRefreshCosts() throws Exception {
        List<Map<String, Object>> goods = refresh(0);
        assertEquals(List.of(400101, 430101), goods.stream().map(g -> g.get("tid")).toList());
        refresh(1);
        client.send(RefreshMallReq.class, Map.of("mallID", MALL, "refreshType", 1));
        assertEquals("[免费刷新次数不足]", client.refused());

        client.gm("钱包-改变钱包数量", "1", "1", "60");
        for (int i = 0; i < 3; i++) {
            refresh(2);
        }
        client.gm("钱包-改变钱包数量", "1", "1", "20");
        client.send(RefreshMallReq.class, Map.of("mallID", MALL, "refreshType", 2));
        assertEquals("[有偿刷新次数不足]", client.refused());
        assertEquals(20, client.master().wallet.m1);

        client.gm("钱包-改变钱包数量", "0", "1", "500");
        client.send(BuyItemsReq.class, Map.of("mallId", MALL, "idHex", refresh(0).get(1).get("_idHex"), "count", 1));
        assertEquals(List.of(Map.of("type", 3, "tid", STONE, "num", 2)), client.rewardItems());
        assertEquals(1, refresh(0).get(1).get("purchaseNum"));
        assertEquals(0, client.master().wallet.m0);
    }

    /**
     * Nothing in this code makes a record (the dungeons' day span, which would, is not part of it),
     * so the test adds yesterday's record of two missed free runs as that caller would.
     */
    @Test
    void recoverMissedRewards() throws Exception {
        recover(4001, 1);
        assertEquals("[当前副本没有找回资源]", client.refused());
        client.master().res.recovery.addRecord(4001, 2, new MixRes("0:0:1000#3:100001:2"));
        client.master().res.recovery.addRecord(4002, 2, new MixRes("0:0:1000#3:100001:2"));
        client.master().res.recovery.addRecord(4003, 2, new MixRes("0:0:1000"));

        // free: half of it
        recover(4001, 1);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 500), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        recover(4001, 2);
        assertEquals("[今日已找回]", client.refused());
        recover(4002, 3);
        assertEquals("[未知的找回类型]", client.refused());
        // paid: all of it, 20 diamonds a missed run
        recover(4002, 2);
        client.sync();
        assertEquals(500, client.master().wallet.m0);
        client.gm("钱包-改变钱包数量", "1", "1", "40");
        recover(4002, 2);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        recover(4003, 1);
        assertEquals("[该副本没有找回功能]", client.refused());
        assertEquals(List.of(0L, 1500L, 3), List.of(client.master().wallet.m1, client.master().wallet.m0,
                client.master().props.count(STONE)));
    }

    @Test
    void gmLevelAndSignCommands() throws Exception {
        client.gm("主角-改变主角等级", "50");
        client.gm("主角-改变主角等级", "201");
        assertEquals("[等级不能高于200]", client.lastNotice());
        assertEquals(List.of(50, 1L), List.of(client.master().grow.level, client.master().grow.exp));

        client.gm("签到-修改签到天数", "5");
        // day 6 of this month: 100 gold and a 进阶石
        client.gm("签到-模拟签到");
        assertEquals(List.of(6, 100L, 1), List.of(client.master().res.sign.signTimes, client.master().wallet.m0,
                client.master().props.count(STONE)));
        client.gm("签到-模拟签到");
        assertEquals("[今日充值任意金额后可再领一次]", client.lastNotice());
    }
}
