package com.rennorex.tcg;

import com.rennorex.tcg.game.master.msg.ActivityReq;
import com.rennorex.tcg.game.master.msg.ActivityResp;
import com.rennorex.tcg.game.pay.msg.PayWithTokenMoneyReq;

import java.util.List;
import java.util.Map;

/** What the cycle activity tests share: the activity data answer, the reward dialog, a reward's items, a token payment. */
final class CycleJobs {

    private CycleJobs() {
    }

    /** The player's record of one cycle kind (a field of MyCycleActivityPO), as ActivityReq answers it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> cycle(GameTestClient client, String kind) throws Exception {
        client.send(ActivityReq.class, null);
        Map<?, ?> data = (Map<?, ?>) client.awaitMap(ActivityResp.class).get("data");
        return (Map<String, Object>) ((Map<?, ?>) data.get("cycle")).get(kind);
    }

    /** The items of the next reward dialog, each as "type:tid:num". */
    static List<String> rewards(GameTestClient client) throws Exception {
        return client.rewardItems().stream().map(i -> i.get("type") + ":" + i.get("tid") + ":" + i.get("num")).toList();
    }

    /** The items {type, tid, num} of a reward in an answer. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Object reward) {
        return (List<Map<String, Object>>) ((Map<?, ?>) reward).get("items");
    }

    /** Pays a 充值项 row with the GM's tokens (item 999999), as the token payment of the game does. */
    static void pay(GameTestClient client, int payItem, int rmb) throws Exception {
        client.gm("支付-获得代币", String.valueOf(rmb));
        PayWithTokenMoneyReq.Req req = new PayWithTokenMoneyReq.Req();
        req.payItemTid = payItem;
        client.send(PayWithTokenMoneyReq.class, req);
    }
}
