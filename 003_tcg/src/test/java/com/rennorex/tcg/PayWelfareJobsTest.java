/*
 * Tests pay-based welfare for a fresh numbered player per test: deliveries come through
 * client.pay, which must answer 200, while free claims are plain requests. Each step reads the
 * reward list, the refusal notice, or, after sync, the wallet and bag, and a test's last assertion
 * checks the sums. Type-0 items of tid 1 add to wallet.m1 and those of tid 0 to wallet.m0, as
 * those sums show. Tests that need a particular day change a static GDPay field and put it back in
 * finally, so later tests see the configured value again.
 */
package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.common.msg.TipResItemResp;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.pay.msg.PayWithTokenMoneyReq;
import com.rennorex.tcg.game.res.firstcharge.msg.GetFirstChargeRewardReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.game.res.pay.msg.BuyMonthLimitMallItemReq;
import com.rennorex.tcg.game.res.pay.msg.BuyPrivilegeReq;
import com.rennorex.tcg.game.res.pay.msg.BuyWeekLimitMallItemReq;
import com.rennorex.tcg.game.res.pay.msg.BuyWeekendLimitMallItemReq;
import com.rennorex.tcg.game.res.pay.msg.GerMonthFundRewardReq;
import com.rennorex.tcg.game.res.pay.msg.GetAccPayGiftReq;
import com.rennorex.tcg.game.res.pay.msg.GetCampTowerFundReq;
import com.rennorex.tcg.game.res.pay.msg.GetDailyFirstChargeRewardReq;
import com.rennorex.tcg.game.res.pay.msg.GetGrowFundReq;
import com.rennorex.tcg.game.res.pay.msg.GetMonthCardRewardReq;
import com.rennorex.tcg.game.res.pay.msg.GetQuickFightFundReq;
import com.rennorex.tcg.game.res.pay.msg.GetSuperPrivilegeRewardReq;
import com.rennorex.tcg.game.res.pay.msg.GetTowerFundReq;
import com.rennorex.tcg.game.res.pay.msg.GetZoneLimitRewardReq;
import com.rennorex.tcg.game.res.pay.msg.HugeCheapGiftAdResp;
import com.rennorex.tcg.game.res.pay.msg.RandomDailyGiftReq;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The pay welfare of 充值福利.xlsx and 超值首充.xlsx on the started server, with the purchases that
 * the pay server delivers through /pay/deliver (充值项.xlsx, items 1 and 301-324) or that token
 * money (item 999999) pays for. A paid item its rules no longer sell comes back as diamonds, ten
 * per yuan.
 */
class PayWelfareJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /**
     * Item tids of the stone reward and of the token money that PayWithTokenMoneyReq spends.
     */
    static final int STONE = 100001, TOKEN = 999999;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("pay" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** Sends a request whose body is {tid}. */
    private void tid(Class<?> input, int tid) {
        // Sends without awaiting; the caller reads the answer with rewardItems or refused.
        client.send(input, Map.of("tid", tid));
    }

    /** Pays an item; the answer of the delivery is 200 even when the item comes back as diamonds. */
    private void pay(int item, double yuan) throws Exception {
        assertEquals(200, client.pay(item, yuan).statusCode());
    }

    @Test
    void firstChargeDailyFirstChargeAndDailyCharge() throws Exception {
        pay(1, 6);
        assertEquals(List.of(item(0, 1, 120)), client.rewardItems());
        tid(GetFirstChargeRewardReq.class, 1);
        assertEquals(List.of(item(0, 1, 100), item(3, STONE, 2)), client.rewardItems());
        tid(GetFirstChargeRewardReq.class, 2);
        assertEquals("[未达到领取天数]", client.refused());
        tid(GetFirstChargeRewardReq.class, 3);
        assertEquals("[未激活或者已过期]", client.refused());

        client.send(GetDailyFirstChargeRewardReq.class, Map.of("rmb", 6));
        assertEquals(List.of(item(0, 0, 500), item(3, STONE, 1)), client.rewardItems());
        client.send(GetDailyFirstChargeRewardReq.class, Map.of("rmb", 30));
        assertEquals("[未达成领取条件]", client.refused());

        // the daily charge: tasks of group 790 counted from what was paid today
        client.send(TaskGetRewardReq.class, Map.of("funcId", 790, "taskId", 130006));
        assertEquals(List.of(item(0, 0, 1000), item(3, STONE, 1)), client.rewardItems());
        client.send(TaskGetRewardReq.class, Map.of("funcId", 790, "taskId", 130007));
        assertEquals("[尚未完成该任务]", client.refused());
        // Sums: diamonds 120 + 100 = 220, gold 500 + 1000 = 1500, stones 2 + 1 + 1 = 4.
        assertEquals(List.of(220L, 1500L, 4), List.of(client.master().wallet.m1, client.master().wallet.m0,
                client.master().props.count(STONE)));
    }

    @Test
    void monthCardsAndMonthFund() throws Exception {
        // the fund needs the 98 yuan card first: refused, the 30 yuan come back as 300 diamonds
        pay(319, 30);
        tid(GetMonthCardRewardReq.class, 2);
        assertEquals("[月卡未激活]", client.refused());
        assertEquals(300, client.master().wallet.m1);
        // Card 1 is active even though card 2, the one that was refused, is not.
        assertEquals(true, client.master().res.pay.monthCard.map.get(1).active);

        pay(306, 98);
        // The 98 yuan card gives 1960 diamonds on purchase and 150 on the daily claim.
        assertEquals(List.of(item(0, 1, 1960)), client.rewardItems());
        tid(GetMonthCardRewardReq.class, 2);
        assertEquals(List.of(item(0, 1, 150)), client.rewardItems());
        tid(GetMonthCardRewardReq.class, 2);
        assertEquals("[奖励已领取]", client.refused());

        pay(319, 30);
        // With card 2 active, the same 30 yuan item is now delivered.
        assertEquals(List.of(item(0, 1, 300)), client.rewardItems());
        tid(GerMonthFundRewardReq.class, 1);
        assertEquals(List.of(item(0, 1, 50), item(3, STONE, 1)), client.rewardItems());
        tid(GerMonthFundRewardReq.class, 1);
        assertEquals("[奖励已领取]", client.refused());
        // Diamonds: 300 + 1960 + 150 + 300 + 50 = 2760.
        assertEquals(2760, client.master().wallet.m1);
    }

    @Test
    void growTowerQuickFightAndCampTowerFunds() throws Exception {
        pay(315, 30);
        // The grow fund's activation answers with a notice, read through refused even though it is
        // a success.
        assertEquals("[激活成功]", client.refused());
        tid(GetGrowFundReq.class, 1);
        assertEquals(List.of(item(0, 1, 100), item(3, STONE, 1)), client.rewardItems());
        tid(GetGrowFundReq.class, 2);
        assertEquals("[未达到领取等级]", client.refused());
        // bought twice: the second comes back as diamonds
        pay(315, 30);
        client.sync();
        // The first grow-fund reward of 100 plus the 30 yuan returned as 300 diamonds.
        assertEquals(400, client.master().wallet.m1);

        pay(316, 30);
        // Sets the cleared floor count to 3, so tier 1 of the tower fund can be claimed but tier 2
        // cannot.
        client.gm("副本-玲珑塔#设置通关层数", "3");
        tid(GetTowerFundReq.class, 1);
        assertEquals(List.of(item(0, 1, 100), item(3, STONE, 1)), client.rewardItems());
        tid(GetTowerFundReq.class, 2);
        assertEquals("[未达成领取条件]", client.refused());

        // the quick-fight fund brings the quick-fight privilege (特权商城 2) with it
        pay(317, 30);
        assertEquals(List.of(item(0, 1, 60)), client.rewardItems());
        tid(GetQuickFightFundReq.class, 1);
        assertEquals(List.of(item(0, 1, 100), item(3, STONE, 1)), client.rewardItems());
        tid(GetQuickFightFundReq.class, 2);
        assertEquals("[未达成领取条件]", client.refused());

        tid(GetCampTowerFundReq.class, 1);
        // Claimed before item 318 is paid, the camp tower fund is refused.
        assertEquals("[种族塔基金未激活]", client.refused());
        pay(318, 30);
        tid(GetCampTowerFundReq.class, 1);
        assertEquals(List.of(item(0, 1, 100), item(3, STONE, 1)), client.rewardItems());
        tid(GetCampTowerFundReq.class, 2);
        assertEquals("[未达成领取条件]", client.refused());
        client.sync();
        // Diamonds 100 + 300 + 100 + 60 + 100 + 100 = 760; one stone from each of the four fund
        // claims.
        assertEquals(List.of(760L, 4), List.of(client.master().wallet.m1, client.master().props.count(STONE)));
        // The quick-fight fund's privilege 2 is valid.
        assertTrue(client.master().res.pay.privilege.checkValied(2));
    }

    @Test
    void privilegesAndSuperPrivilege() throws Exception {
        tid(BuyPrivilegeReq.class, 4);
        // the diamonds it lacks: 300
        assertEquals(item(0, 1, 300), client.awaitMap(TipResItemResp.class).get("item"));
        // Granting exactly the 300 missing diamonds lets the second try through, and it spends
        // them all.
        client.gm("钱包-改变钱包数量", "1", "1", "300");
        tid(BuyPrivilegeReq.class, 4);
        assertEquals(List.of(item(3, STONE, 2)), client.rewardItems());
        tid(BuyPrivilegeReq.class, 4);
        assertEquals("[无法重复购买]", client.refused());
        pay(313, 30);
        assertEquals(List.of(item(0, 1, 300)), client.rewardItems());
        // Item 313 adds privilege 5, so exactly 4 and 5 are held.
        assertEquals(Set.of(4, 5), client.master().res.pay.privilege.itemMap.keySet());

        pay(314, 30);
        assertEquals(List.of(item(0, 1, 300), item(3, STONE, 5)), client.rewardItems());
        tid(GetSuperPrivilegeRewardReq.class, 1);
        assertEquals(List.of(item(0, 0, 1000)), client.rewardItems());
        tid(GetSuperPrivilegeRewardReq.class, 1);
        assertEquals("[奖励已领取]", client.refused());
        // Diamonds 300 - 300 + 300 + 300 = 600, gold 1000 from the super privilege, stones 2 + 5 =
        // 7.
        assertEquals(List.of(600L, 1000L, 7), List.of(client.master().wallet.m1, client.master().wallet.m0,
                client.master().props.count(STONE)));
    }

    /** Each mall: the free goods taken in the game, the paid ones delivered, both to their limit. */
    @Test
    void weekMonthAndWeekendMalls() throws Exception {
        tid(BuyWeekLimitMallItemReq.class, 1);
        assertEquals(List.of(item(0, 0, 500)), client.rewardItems());
        tid(BuyWeekLimitMallItemReq.class, 1);
        assertEquals("[已售罄]", client.refused());
        tid(BuyWeekLimitMallItemReq.class, 2);
        // tid 2 is a paid good, taken only through the delivery of item 320.
        assertEquals("[无法购买付费商品]", client.refused());
        pay(320, 6);
        assertEquals(List.of(item(3, STONE, 3)), client.rewardItems());

        tid(BuyMonthLimitMallItemReq.class, 1);
        assertEquals(List.of(item(0, 0, 800)), client.rewardItems());
        pay(321, 6);
        assertEquals(List.of(item(3, STONE, 4)), client.rewardItems());

        // the weekend mall sells on the days of 全局变量 53001: here, today is one of them, then not
        Set<Integer> weekend = GDPay.WEEKEND_DAY_OF_WEEK;
        try {
            // Only today's number from dayOfWeekCn, so the mall counts today as a weekend day.
            GDPay.WEEKEND_DAY_OF_WEEK = new HashSet<>(Set.of(TimeTools.dayOfWeekCn()));
            tid(BuyWeekendLimitMallItemReq.class, 1);
            assertEquals(List.of(item(0, 0, 600)), client.rewardItems());
            pay(322, 6);
            pay(322, 6);
            pay(322, 6);
            client.sync();
            // Stones 3 + 4 from the week and month malls plus 10 from the three weekend
            // deliveries; the 60 diamonds equal one 6 yuan payment at ten per yuan.
            assertEquals(List.of(60L, 17), List.of(client.master().wallet.m1, client.master().props.count(STONE)));
            // The next day number, with 7 wrapping to 1 (e.g. 7 gives 1 and 3 gives 4), so today
            // is outside the set.
            GDPay.WEEKEND_DAY_OF_WEEK = new HashSet<>(Set.of(TimeTools.dayOfWeekCn() % 7 + 1));
            tid(BuyWeekendLimitMallItemReq.class, 1);
            assertEquals("[周末才可购买]", client.refused());
        } finally {
            // Restored in finally so a failed assertion does not leave the shared static changed.
            GDPay.WEEKEND_DAY_OF_WEEK = weekend;
        }
        // Gold 500 + 800 + 600 from the three free goods.
        assertEquals(1900, client.master().wallet.m0);
    }

    @Test
    void dailyGiftsAndHugeCheapGift() throws Exception {
        pay(310, 6);
        assertEquals(List.of(item(0, 1, 120), item(3, STONE, 1)), client.rewardItems());
        // the 30 yuan pack wants VIP 1: 60 points are not enough, the 30 yuan come back as diamonds
        pay(311, 30);
        client.send(RandomDailyGiftReq.class, null);
        List<Map<String, Object>> gift = client.rewardItems();
        // The daily gift is random, 100 or 200 gold; the failure message shows the actual list.
        assertTrue(List.of(List.of(item(0, 0, 100)), List.of(item(0, 0, 200))).contains(gift), String.valueOf(gift));
        client.send(RandomDailyGiftReq.class, null);
        assertEquals("[今日已领完]", client.refused());
        // Diamonds: 120 from item 310 plus the 300 that item 311 came back as.
        assertEquals(420, client.master().wallet.m1);

        // the summon gift is offered once the player summons
        pay(323, 30);
        client.sync();
        // Item 323 paid before any summon comes back as 300 diamonds: 420 + 300.
        assertEquals(720, client.master().wallet.m1);
        SimpleVO.Tid type = new SimpleVO.Tid();
        type.value = 1;
        // A summon with Tid value 1 makes the server offer gift tid 1.
        client.send(HeroCallExeReq.class, type);
        assertEquals(1, client.awaitMap(HugeCheapGiftAdResp.class).get("tid"));
        pay(323, 30);
        assertEquals(List.of(item(0, 1, 300), item(3, STONE, 3)), client.rewardItems());
        // Only the delivered purchase counts, not the one that came back as diamonds.
        assertEquals(1, client.master().res.pay.hugeCheapGift.itemMap.get(1).purchaseNum);
    }

    /** The zone's limited goods sell in its first days (全局变量 27101): here, as if it were one of them. */
    @Test
    void zoneLimitAndAccumulatedPayGift() throws Exception {
        int days = GDPay.ZONE_LIMIT_DAY;
        try {
            // MAX_VALUE makes any zone day fall within the limited days.
            GDPay.ZONE_LIMIT_DAY = Integer.MAX_VALUE;
            pay(324, 6);
            assertEquals(List.of(item(3, STONE, 10)), client.rewardItems());
            tid(GetZoneLimitRewardReq.class, 1);
            assertEquals(List.of(item(0, 1, 50)), client.rewardItems());
            tid(GetZoneLimitRewardReq.class, 2);
            assertEquals("[未达到购买次数]", client.refused());
            pay(324, 6);
            client.sync();
            // Diamonds 50 + 60: the second 324 came back as 6 yuan of diamonds, so the stones stay
            // at 10.
            assertEquals(List.of(110L, 10), List.of(client.master().wallet.m1, client.master().props.count(STONE)));
        } finally {
            GDPay.ZONE_LIMIT_DAY = days;
        }
        // After the restore, reward 1, claimed above, is refused.
        tid(GetZoneLimitRewardReq.class, 1);
        assertEquals("[奖励已领取]", client.refused());
        // the older accumulated-pay gift is over for a player who had not paid before it was replaced
        tid(GetAccPayGiftReq.class, 1);
        assertEquals("[未达到领取天数]", client.refused());
        assertTrue(client.master().res.pay.accPayGift.over);
    }

    @Test
    void tokenMoney() throws Exception {
        client.gm("支付-获得代币", "50");
        assertEquals(50, client.master().props.count(TOKEN));
        // Item 301 paid with tokens gives 600 diamonds, takes 30 tokens (50 down to 20) and raises
        // VIP to 2.
        client.send(PayWithTokenMoneyReq.class, Map.of("payItemTid", 301));
        assertEquals(List.of(item(0, 1, 600)), client.rewardItems());
        client.sync();
        assertEquals(20, client.master().props.count(TOKEN));
        assertEquals(2, client.master().vip.level);

        client.send(PayWithTokenMoneyReq.class, Map.of("payItemTid", 301));
        client.sync();
        // A second 301 leaves the tokens at 20 and the diamonds at 600.
        assertEquals(20, client.master().props.count(TOKEN));
        client.send(PayWithTokenMoneyReq.class, Map.of("payItemTid", 399));
        // An unknown pay item tid is refused with the tid in the notice.
        assertEquals("[找不到399这个支付项]", client.refused());
        assertEquals(600, client.master().wallet.m1);
    }
}
