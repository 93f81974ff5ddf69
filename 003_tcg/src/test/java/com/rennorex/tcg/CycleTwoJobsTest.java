package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.pay;
import static com.rennorex.tcg.CycleJobs.rewards;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.egg.msg.BreakEggReq;
import com.rennorex.tcg.game.activity.cycle.egg.msg.BreakEggResp;
import com.rennorex.tcg.game.activity.cycle.koi.msg.KoiFishDataReq;
import com.rennorex.tcg.game.activity.cycle.koi.msg.KoiFishDataResp;
import com.rennorex.tcg.game.activity.cycle.koi.msg.ModifyLotteryNumReq;
import com.rennorex.tcg.game.activity.cycle.koi.msg.SingleLotteryUpdate;
import com.rennorex.tcg.game.activity.cycle.koi.po.LotteryPO;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.msg.PlusGetRewardReq;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg.GetBirthChartCardRewardReq;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg.GetEquipCardRewardReq;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg.GetRuneCardRewardReq;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg.GetTotemCardRewardReq;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.BuyCycleZoneLimitItemReq;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.CycleZoneLimitDataResp;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.GetCycleZoneLimitRewardReq;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The cycle kinds of 循环活动表二.xlsx, the rune and equip week cards and the more-the-better tasks
 * on the started server: zone-wide limited goods, golden egg, koi lottery, the four week cards, and
 * the summon welfare and more-the-better rewards. Each row is open from day 1 of the zone for a
 * hundred years. The server logs no error.
 */
class CycleTwoJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cyc2p" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** Goods 1 costs 50 diamonds, one a player; its first zone sale pays reward 1, reward 2 wants 1000 sales. */
    @Test
    void zoneLimit() throws Exception {
        Map<?, ?> mine = cycle(client, "zoneLimit");
        assertEquals(1, mine.get("activityId"));
        assertEquals(1, ((Map<?, ?>) ((List<?>) mine.get("items")).get(0)).get("tid"));
        client.send(BuyCycleZoneLimitItemReq.class, Map.of("tid", 1));
        client.sync();
        assertEquals(0, client.master().wallet.m0);
        client.gm("钱包-改变钱包数量", "1", "1", "50");
        client.send(BuyCycleZoneLimitItemReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:700"), rewards(client));
        Map<?, ?> zone = (Map<?, ?>) client.awaitMap(CycleZoneLimitDataResp.class).get("data");
        assertEquals(1, ((Map<?, ?>) ((List<?>) zone.get("items")).get(0)).get("purchaseNum"));
        client.send(BuyCycleZoneLimitItemReq.class, Map.of("tid", 1));
        client.assertNotice("[商品已售罄]");

        client.send(GetCycleZoneLimitRewardReq.class, Map.of("rewardTid", 1));
        assertEquals(List.of("0:0:70"), rewards(client));
        client.send(GetCycleZoneLimitRewardReq.class, Map.of("rewardTid", 2));
        client.assertNotice("[未达到购买次数]");
        assertEquals(0L, client.master().wallet.m1);
    }

    /** A new player holds one break: it pays the 200 gold of the only egg reward. */
    @Test
    void goldenEgg() throws Exception {
        assertEquals(1, cycle(client, "goldenEgg").get("balance"));
        client.send(BreakEggReq.class, Map.of("type", 1));
        Map<?, ?> shown = (Map<?, ?>) client.awaitMap(BreakEggResp.class).get("reward");
        assertEquals(List.of(Map.of("type", 0, "tid", 0, "num", 200)), shown.get("items"));
        client.send(BreakEggReq.class, Map.of("type", 1));
        client.assertNotice("[剩余次数不够]");
        // 100 diamonds spent give one more break
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        client.gm("钱包-改变钱包数量", "1", "0", "100");
        assertEquals(1, client.master().activity.cycle.goldenEgg.balance);
        assertEquals(200, client.master().wallet.m0);
    }

    /** 200 diamonds spent give two tickets; one number is changed once; the draw mails each ticket its prize. */
    @Test
    void koiLottery() throws Exception {
        client.send(KoiFishDataReq.class, null);
        assertEquals(1, ((Map<?, ?>) client.awaitMap(KoiFishDataResp.class).get("status")).get("activityId"));
        client.gm("钱包-改变钱包数量", "1", "1", "200");
        client.gm("钱包-改变钱包数量", "1", "0", "200");
        List<LotteryPO> tickets = client.master().activity.cycle.koiFish.lotterys;
        assertEquals(2, tickets.size());
        LotteryPO ticket = tickets.get(0);
        int num = (ticket.num + 1) % 1000;
        ModifyLotteryNumReq.Req req = new ModifyLotteryNumReq.Req();
        req._idHex = ticket._idHex;
        req.num = num;
        client.send(ModifyLotteryNumReq.class, req);
        assertEquals(num, ((Map<?, ?>) client.awaitMap(SingleLotteryUpdate.class).get("lottery")).get("num"));
        client.assertNotice("[修改成功]");
        req.num = (num + 1) % 1000;
        client.send(ModifyLotteryNumReq.class, req);
        client.assertNotice("[无法修改]");

        // the daily draw, as the manager's tick runs it at the draw time
        Game.activity.koiFish.status.handleReward();
        int win = Game.activity.koiFish.status.award.winningNum;
        List<String> prizes = List.of("0:0:50", "0:1:1000", "0:1:100", "0:1:10");
        List<String> expected = tickets.stream().map(t -> prizes.get(matchType(t.num, win))).sorted().toList();
        client.sync();
        List<String> mailed = client.master().mail.list.stream().filter(m -> m.operation == 21000 && m.operationSub < 4)
                .map(CycleTwoJobsTest::reward).sorted().toList();
        assertEquals(expected, mailed);
    }

    /** The prize type of a ticket: 3 when the last digit matches the winning number, 2 with the tens, 1 with all, else 0. */
    private static int matchType(int num, int win) {
        return num % 10 != win % 10 ? 0 : num / 10 % 10 != win / 10 % 10 ? 3 : num / 100 != win / 100 ? 2 : 1;
    }

    private static String reward(MailPO mail) {
        var item = mail.reward.items.get(0);
        return item.type + ":" + item.limit + ":" + item.num;
    }

    /**
     * Each week card (pay items 402-405) refuses its daily reward before it is paid, pays its base
     * reward, then one daily reward a day. The handlers of the totem, rune and equip cards drop a
     * refusal without a notice.
     */
    @Test
    void weekCards() throws Exception {
        weekCard("birthchartWeekCard", GetBirthChartCardRewardReq.class, 402, 300, 100);
        weekCard("totemWeekCard", GetTotemCardRewardReq.class, 403, 310, 110);
        weekCard("runeCard", GetRuneCardRewardReq.class, 404, 320, 120);
        weekCard("equipCard", GetEquipCardRewardReq.class, 405, 330, 130);
        assertEquals(1260, client.master().wallet.m1);
        assertEquals(460, client.master().wallet.m0);
    }

    private void weekCard(String kind, Class<?> claim, int payItem, int base, int daily) throws Exception {
        assertEquals(1, ((Map<?, ?>) ((List<?>) cycle(client, kind).get("items")).get(0)).get("tid"));
        refused(claim, "[未激活]");
        pay(client, payItem, 30);
        assertEquals(List.of("0:1:" + base), rewards(client));
        client.send(claim, Map.of("tid", 1));
        assertEquals(List.of("0:0:" + daily), rewards(client));
        refused(claim, "[今日已领取]");
    }

    /** A refused claim gives no gold; the birth chart card's tells why. */
    private void refused(Class<?> claim, String expected) throws Exception {
        long gold = client.master().wallet.m0;
        client.notices.clear();
        client.send(claim, Map.of("tid", 1));
        client.sync();
        assertEquals(claim == GetBirthChartCardRewardReq.class ? List.of(expected) : List.of(), client.notices);
        assertEquals(gold, client.master().wallet.m0);
    }

    /** One summon is the welfare's event (401) and completes the more-the-better task. */
    @Test
    void summonWelfare() throws Exception {
        assertEquals(1, cycle(client, "theMoreTheBetterPlus").get("activityId"));
        assertEquals(1, cycle(client, "theMoreTheBetter").get("activityId"));
        client.send(PlusGetRewardReq.class, Map.of("tid", 1));
        client.assertNotice("[已领过奖励]");
        client.send(HeroCallExeReq.class, Map.of("value", 1));
        client.awaitMsg(HeroCallExeResp.class);
        client.send(PlusGetRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:150"), rewards(client));
        TaskGetRewardReq.Req task = new TaskGetRewardReq.Req();
        task.funcId = 17600;
        task.taskId = 14003;
        client.send(TaskGetRewardReq.class, task);
        assertEquals(List.of("0:0:250"), rewards(client));
        client.send(PlusGetRewardReq.class, Map.of("tid", 2));
        client.assertNotice("[已领过奖励]");
    }
}
