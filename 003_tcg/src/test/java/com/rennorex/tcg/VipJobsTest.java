package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.mail.msg.MailAddResp;
import com.rennorex.tcg.game.master.msg.BuyVIPGiftReq;
import com.rennorex.tcg.game.master.msg.GetVIPDailyRewardReq;
import com.rennorex.tcg.game.master.msg.VipResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * VIP on the started server, with 主角.xlsx · vip等级 (level k: 升级经验 (k+1)*100, privilege gift
 * 1000k gold and k 进阶石 for 10k diamonds, daily welfare (k+1)*100 gold and k 进阶石, 50k diamonds
 * by mail on reaching it): a paid order raises the level, the welfare and a gift are taken.
 */
class VipJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** Pay item 301: 30 yuan, 300 VIP points, 300 diamonds and 300 more the first time. */
    static final int PAY_300 = 301, STONE = 100001;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("vip" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void buyGift(int vipLevel) {
        BuyVIPGiftReq.Req req = new BuyVIPGiftReq.Req();
        req.vipLevel = vipLevel;
        client.send(BuyVIPGiftReq.class, req);
    }

    @Test
    void payRaisesVipLevel() throws Exception {
        assertEquals(200, client.pay(PAY_300, 30).statusCode());
        // 300 points pass the thresholds of VIP 1 (200) and VIP 2 (300) in one delivery: a mail each
        assertEquals(List.of(1, 2), List.of(
                ((Map<?, ?>) client.awaitMap(MailAddResp.class).get("mail")).get("operationSub"),
                ((Map<?, ?>) client.awaitMap(MailAddResp.class).get("mail")).get("operationSub")));
        Map<?, ?> vip = (Map<?, ?>) client.awaitMap(VipResp.class).get("data");
        assertEquals(List.of(2, 300), List.of(vip.get("level"), vip.get("point")));
        assertEquals(600, client.master().wallet.m1);
        assertEquals(List.of(50L, 100L), client.master().mail.list.stream().map(m -> m.reward.items.get(0).num).toList());
    }

    @Test
    void dailyWelfareAndGift() throws Exception {
        client.pay(PAY_300, 30);
        assertEquals(List.of(Map.of("type", 0, "tid", 1, "num", 600)), client.rewardItems());
        client.send(GetVIPDailyRewardReq.class, null);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 300), Map.of("type", 3, "tid", STONE, "num", 2)),
                client.rewardItems());
        assertEquals(true, ((Map<?, ?>) client.awaitMap(VipResp.class).get("data")).get("getDailyReward"));

        buyGift(1);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 1000), Map.of("type", 3, "tid", STONE, "num", 1)),
                client.rewardItems());
        assertEquals(Map.of("1", true), ((Map<?, ?>) client.awaitMap(VipResp.class).get("data")).get("giftMap"));
        assertEquals(590, client.master().wallet.m1);
        assertEquals(1300, client.master().wallet.m0);
        assertEquals(3, client.master().props.count(STONE));
    }

    /** A gift above the level, a gift or the welfare taken twice, a gift without the diamonds: nothing more. */
    @Test
    void refusals() throws Exception {
        buyGift(1);
        client.assertNotice("[未达到VIP1]");

        client.send(GetVIPDailyRewardReq.class, null);
        client.assertNotice(GetVIPDailyRewardReq.class, null, "[今天已领取过每日福利！]");
        assertEquals(100, client.master().wallet.m0);

        client.pay(PAY_300, 30);
        client.gm("钱包-改变钱包数量", "1", "0", "595");
        buyGift(1);
        client.sync();
        assertEquals(false, client.master().vip.giftMap.containsKey(1));
        assertEquals(5, client.master().wallet.m1);
        client.gm("钱包-改变钱包数量", "1", "1", "15");
        buyGift(1);
        buyGift(1);
        client.assertNotice("[已售完]");
        assertEquals(10, client.master().wallet.m1);
    }
}
