/*
 * Checks the open-server activities for a fresh player per test, created with a numbered name and
 * closed after it. One test buys from the seven-day shop, hits its stock and VIP refusals, claims
 * box 1 and shows that a task reward also advances getRewardTime. The other claims the rewards of
 * tasks 1602-1604, which raise each activity's own counter, then claims the boxes those counters
 * open. Refusals come back as the string that ask returns.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.activity.open.msg.BuySevenDayItemReq;
import com.rennorex.tcg.game.activity.open.msg.GetMertisRewardReq;
import com.rennorex.tcg.game.activity.open.msg.GetMysteryTipBoxReq;
import com.rennorex.tcg.game.activity.open.msg.GetSevenDayBoxReq;
import com.rennorex.tcg.game.activity.open.msg.GetWonderlandBoxReq;
import com.rennorex.tcg.game.activity.open.po.MyOpenActivityPO;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The open-server activities (开服活动.xlsx, open from the zone's first day on, for 100 years) on
 * the started server: the seven-day shop and boxes, and the boxes of the mystery tip, the merits
 * and the wonderland, filled by the rewards of their tasks (任务库 1601-1604).
 */
class OpenActivityJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server).enter("opa" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private MyOpenActivityPO open() {
        return client.master().activity.open;
    }

    /**
     * Claims a task reward through the task module and returns the ask result, which is compared
     * with a notice text where a refusal is expected.
     */
    private String task(int funcId, int taskId) throws Exception {
        return client.ask(TaskGetRewardReq.class, Map.of("funcId", funcId, "taskId", taskId));
    }

    @Test
    void sevenDay() throws Exception {
        assertTrue(open().sevenDay.isOpen);
        client.gm("钱包-改变钱包数量", "1", "1", "100");
        client.ask(BuySevenDayItemReq.class, Map.of("tid", 1, "num", 1));
        // One tid 1 costs 10 diamonds, 100 down to 90, and gives 2 stones; getRewardTime counts
        // the purchase as 1.
        assertEquals(2, client.master().props.count(100001));
        assertEquals(90, client.master().wallet.m1);
        assertEquals(1, open().sevenDay.getRewardTime);
        // Two more of tid 1 exceed its stock.
        assertEquals("[商品数量不足]", client.ask(BuySevenDayItemReq.class, Map.of("tid", 1, "num", 2)));
        assertEquals("[VIP1以上可以购买]", client.ask(BuySevenDayItemReq.class, Map.of("tid", 2, "num", 1)));
        assertEquals("[未达到领取要求]", client.ask(GetSevenDayBoxReq.class, Map.of("boxId", 2)));
        long gold = client.master().wallet.m0;
        client.ask(GetSevenDayBoxReq.class, Map.of("boxId", 1));
        assertEquals(gold + 100, client.master().wallet.m0);
        // Box 1 adds 100 gold and a third stone.
        assertEquals(3, client.master().props.count(100001));
        assertEquals("[已领取奖励]", client.ask(GetSevenDayBoxReq.class, Map.of("boxId", 1)));
        // the day's task reward counts too
        task(13001, 1601);
        assertEquals(gold + 200, client.master().wallet.m0);
        // Task 1601 adds another 100 gold and raises getRewardTime to 2.
        assertEquals(2, open().sevenDay.getRewardTime);
    }

    @Test
    void taskBoxes() throws Exception {
        // One baseline for the whole test, so the gold checks add up: 200 from the tip box, 400
        // more from merit level 1, then 300 more from the wonderland box.
        long gold = client.master().wallet.m0;
        // the tasks' rewards are the activities' own items: 2 tips, 10 merits, 1 dew
        assertEquals("[未达到领取要求]", client.ask(GetMysteryTipBoxReq.class, Map.of("boxId", 1)));
        task(13002, 1602);
        assertEquals(2, open().mysteryTip.itemNum);
        // The tips go to the activity counter, not the bag, so item 160001 stays at 0.
        assertEquals(0, client.master().props.count(160001));
        client.ask(GetMysteryTipBoxReq.class, Map.of("boxId", 1));
        assertEquals(gold + 200, client.master().wallet.m0);
        assertEquals("[已领取奖励]", client.ask(GetMysteryTipBoxReq.class, Map.of("boxId", 1)));

        task(13003, 1603);
        assertEquals(10, open().mertis.exp);
        client.ask(GetMertisRewardReq.class, Map.of("level", 1));
        assertEquals(gold + 600, client.master().wallet.m0);
        assertEquals("[未达到领取要求]", client.ask(GetMertisRewardReq.class, Map.of("level", 2)));

        task(13004, 1604);
        assertEquals(1, open().roam.itemNum);
        client.ask(GetWonderlandBoxReq.class, Map.of("boxId", 1));
        assertEquals(gold + 900, client.master().wallet.m0);
        assertEquals("[奖励不存在]", client.ask(GetWonderlandBoxReq.class, Map.of("boxId", 3)));
        // The same task reward cannot be claimed twice.
        assertEquals("[奖励已领取]", task(13004, 1604));
    }
}
