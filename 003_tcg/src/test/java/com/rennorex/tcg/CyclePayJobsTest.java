package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.cycle.acc.msg.GetCycleAccPayRwdReq;
import com.rennorex.tcg.game.activity.cycle.acc.msg.MyCycleAccPayDataResp;
import com.rennorex.tcg.game.activity.cycle.luckybag.msg.MyLuckyBagDataResp;
import com.rennorex.tcg.game.activity.cycle.specialpay.msg.SpecialPayDataReq;
import com.rennorex.tcg.game.activity.cycle.specialpay.msg.SpecialPayDataResp;
import com.rennorex.tcg.game.activity.cycle.specialpay.msg.SpecialPayRewardReq;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.GetNationalDayRewardReq;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.NationalDayMallDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.ExchangeItemReq;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.GetSumHoliCarnivalRewardReq;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalMallDataResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle activities a payment drives, on the started server with the workbooks of excel/debug/:
 * accumulated pay (积天豪礼), special accumulated pay (累计充值), the cycle seven-day shop
 * (循环七天乐) and the lucky bag (天降福袋). Each opens today on zone s1; a payment through
 * /pay/deliver counts toward it or buys its goods, and the claim gives the reward of its rows.
 */
class CyclePayJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cpay" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** Sends the claim: its reward dialog shows that much gold, and the player has it. */
    private void claimGold(Class<?> input, Object req, int gold) throws Exception {
        long m0 = client.master().wallet.m0;
        client.send(input, req);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", gold)), client.rewardItems());
        client.sync();
        assertEquals(m0 + gold, client.master().wallet.m0);
    }

    @Test
    void accumulatedPay() throws Exception {
        // one period a day: today's, which opens on its first day
        assertTrue((Integer) CycleJobs.cycle(client, "accPay").get("activityId") > 0);
        client.pay(1, 6);
        assertEquals(1, at(client.awaitMap(MyCycleAccPayDataResp.class), "accPay", "day"));
        GetCycleAccPayRwdReq.Req req = new GetCycleAccPayRwdReq.Req();
        req.day = 1;
        claimGold(GetCycleAccPayRwdReq.class, req, 500);
    }

    @Test
    void specialPay() throws Exception {
        client.send(SpecialPayDataReq.class, null);
        assertTrue((Integer) at(client.awaitMap(SpecialPayDataResp.class), "specialPay", "activityId") > 0);
        client.pay(1, 6);
        assertEquals(6.0, at(client.awaitMap(SpecialPayDataResp.class), "specialPay", "payValue"));
        SpecialPayRewardReq.Req req = new SpecialPayRewardReq.Req();
        req.tid = 1;
        claimGold(SpecialPayRewardReq.class, req, 600);
    }

    @Test
    void sevenDayShop() throws Exception {
        assertEquals(1, CycleJobs.cycle(client, "sevenDayLogin").get("activityId"));
        client.pay(500, 6);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 300)), client.rewardItems());
        client.sync();
        assertEquals(300, client.master().wallet.m0);
    }

    @Test
    void luckyBag() throws Exception {
        assertEquals(1, CycleJobs.cycle(client, "luckyBag").get("activityId"));
        client.pay(501, 6);
        // the goods, shown with their 2 lottery tickets, which draw 2 numbers
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 400), Map.of("type", 3, "tid", 150001, "num", 2)),
                client.rewardItems());
        assertEquals(2, ((List<?>) at(client.awaitMap(MyLuckyBagDataResp.class), "data", "numbers")).size());
        client.sync();
        assertEquals(400, client.master().wallet.m0);
    }

    @Test
    void summerCarnival() throws Exception {
        for (String kind : List.of("sumHoliCarnival", "sumHoliCarnivalMall", "sumHoliCarnivalHang")) {
            assertEquals(1, CycleJobs.cycle(client, kind).get("activityId"));
        }
        // the login gift of day 1, then its extra reward bought
        GetSumHoliCarnivalRewardReq.Req day = new GetSumHoliCarnivalRewardReq.Req();
        day.day = 1;
        client.send(GetSumHoliCarnivalRewardReq.class, day);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100)), client.rewardItems());
        client.pay(502, 6);
        assertEquals(Map.of(1, true), client.master().activity.cycle.sumHoliCarnival.buyMap);
        // the sale goods, then 2 tokens exchanged for the shop's goods
        client.pay(503, 6);
        assertEquals(1, at(client.awaitMap(SumHoliCarnivalMallDataResp.class), "data", "items", "0", "purchaseNum"));
        client.gm("背包-获得指定物品", "3", "150002", "2");
        ExchangeItemReq.Req exchange = new ExchangeItemReq.Req();
        exchange.tid = 1;
        exchange.num = 1;
        client.send(ExchangeItemReq.class, exchange);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 200)), client.rewardItems());
        client.sync();
        assertEquals(100 + 900 + 700 + 200, client.master().wallet.m0);
        assertEquals(0, client.master().props.count(150002));
    }

    @Test
    void nationalDay() throws Exception {
        for (String kind : List.of("nationalDayLogin", "nationalDayMall")) {
            assertEquals(1, CycleJobs.cycle(client, kind).get("activityId"));
        }
        GetNationalDayRewardReq.Req day = new GetNationalDayRewardReq.Req();
        day.day = 1;
        client.send(GetNationalDayRewardReq.class, day);
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 100)), client.rewardItems());
        client.pay(504, 6);
        client.pay(505, 6);
        assertEquals(1, at(client.awaitMap(NationalDayMallDataResp.class), "data", "items", "0", "purchaseNum"));
        assertEquals(100 + 900 + 700, client.master().wallet.m0);
    }

    /** A claim not yet reached or too early is refused; goods bought past their limit turn into diamonds. */
    @Test
    void notYetOrSoldOut() throws Exception {
        client.pay(1, 6);
        GetCycleAccPayRwdReq.Req day = new GetCycleAccPayRwdReq.Req();
        day.day = 2;
        client.send(GetCycleAccPayRwdReq.class, day);
        assertEquals("[未达到领取条件]", client.refused());
        SpecialPayRewardReq.Req tier = new SpecialPayRewardReq.Req();
        tier.tid = 2;
        client.send(SpecialPayRewardReq.class, tier);
        assertEquals("[未达到领取条件]", client.refused());
        GetSumHoliCarnivalRewardReq.Req login = new GetSumHoliCarnivalRewardReq.Req();
        login.day = 99999;
        client.send(GetSumHoliCarnivalRewardReq.class, login);
        assertEquals("[无法提前领取奖励]", client.refused());
        // the seven-day goods and the lucky bag sell once: the second payment gives 10 diamonds a yuan
        long m1 = client.master().wallet.m1;
        for (int payItem : new int[] {500, 501}) {
            client.pay(payItem, 6);
            client.pay(payItem, 6);
        }
        client.sync();
        assertEquals(List.of(300L + 400, m1 + 120), List.of(client.master().wallet.m0, client.master().wallet.m1));
    }
}
