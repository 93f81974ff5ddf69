package com.rennorex.tcg;

import static com.rennorex.tcg.CycleJobs.cycle;
import static com.rennorex.tcg.CycleJobs.pay;
import static com.rennorex.tcg.CycleJobs.rewards;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.activity.cycle.back.msg.LimitBackExeReq;
import com.rennorex.tcg.game.activity.cycle.back.msg.LimitBackExeResp;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.GetLimitHeroCallRewardReq;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallBuyReq;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallExeReq;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallExeResp;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallMallBuyReq;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeDataResp;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeExeReq;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeSaveReq;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The hero cycle kinds on the started server: limited back (a 4-star hero back to 3 stars), the
 * limited hero call with its rewards and shops, and the limited change of a hero for another of
 * its camp, star and strength. Each opens on the zone today and stays open for a hundred years.
 * The server logs no error.
 */
class CycleHeroJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The new player's gift hero (camp 1, 3 stars) and the heroes of 英雄.xlsx the rows name. */
    static final int GIFT = 101901, GIFT_4_STARS = 101902, GUARD = 102001, DANCER = 201101;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cych" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void back(String idHex, int star) {
        LimitBackExeReq.Req req = new LimitBackExeReq.Req();
        req._idHex = idHex;
        req.tarStar = star;
        client.send(LimitBackExeReq.class, req);
    }

    /** For 50 diamonds a 4-star hero goes back to its 3-star form; its shop sells once through pay item 410. */
    @Test
    void limitedBack() throws Exception {
        assertEquals(1, ((List<?>) cycle(client, "limitBack").get("list")).size());
        client.gm("背包-获得指定物品", "1", String.valueOf(GIFT_4_STARS), "1");
        String idHex = client.hero(GIFT_4_STARS)._idHex;
        back(idHex, 3);
        client.assertNotice("[所需消耗的元宝数量不足]");
        back(idHex, 2);
        client.assertNotice("[英雄不存在]");
        client.gm("钱包-改变钱包数量", "1", "1", "50");
        back(idHex, 3);
        assertEquals(idHex, client.awaitMap(LimitBackExeResp.class).get("_idHex"));
        assertEquals(GIFT, client.master().heros.getItem(idHex).tid);
        assertEquals(0, client.master().wallet.m1);
        pay(client, 410, 6);
        assertEquals(List.of("0:0:100"), rewards(client));
    }

    /** Each call gives the limited hero (its guarantee is one call); one call pays reward 1; both shops sell a free goods once a day. */
    @Test
    void limitedHeroCall() throws Exception {
        assertEquals(1, cycle(client, "limitHeroCall").get("activityId"));
        client.send(LimitHeroCallExeReq.class, Map.of("callType", 1));
        assertEquals(List.of(Map.of("tid", DANCER, "focus", true)), client.awaitMap(LimitHeroCallExeResp.class).get("result"));
        client.hero(DANCER);
        client.send(LimitHeroCallExeReq.class, Map.of("callType", 1));
        client.assertNotice("[所需消耗的元宝数量不足]");
        client.send(GetLimitHeroCallRewardReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:320"), rewards(client));
        client.send(GetLimitHeroCallRewardReq.class, Map.of("tid", 2));
        client.assertNotice("[未达到领取条件]");

        client.send(LimitHeroCallBuyReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:50"), rewards(client));
        client.send(LimitHeroCallBuyReq.class, Map.of("tid", 1));
        client.assertNotice("[已售罄]");
        client.send(LimitHeroCallMallBuyReq.class, Map.of("tid", 1));
        assertEquals(List.of("0:0:60"), rewards(client));
        client.send(LimitHeroCallMallBuyReq.class, Map.of("tid", 1));
        client.assertNotice("[商品已售罄]");
    }

    /** For 100 gold the gift hero is offered the other hero of its pool, and saving makes it that hero. */
    @Test
    void limitedChange() throws Exception {
        assertEquals(1, cycle(client, "limitChange").get("activityId"));
        String idHex = client.hero(GIFT)._idHex;
        client.send(LimitChangeExeReq.class, Map.of("id", idHex));
        client.assertNotice("[所需消耗的金币数量不足]");
        client.send(LimitChangeSaveReq.class, Map.of("isSave", true));
        client.assertNotice("[英雄转换失败]");
        client.gm("钱包-改变钱包数量", "0", "1", "100");
        client.send(LimitChangeExeReq.class, Map.of("id", idHex));
        Map<?, ?> offer = (Map<?, ?>) client.awaitMap(LimitChangeDataResp.class).get("data");
        assertEquals(List.of(idHex, GUARD), List.of(offer.get("id"), offer.get("tid")));
        client.send(LimitChangeSaveReq.class, Map.of("isSave", true));
        client.assertNotice("[英雄转换成功]");
        assertEquals(GUARD, client.master().heros.getItem(idHex).tid);
        assertEquals(0, client.master().wallet.m0);
        pay(client, 409, 6);
        assertEquals(List.of("0:0:70"), rewards(client));
    }

    /** While an offer waits to be saved or cancelled, another change is refused and costs nothing. */
    @Test
    void limitedChangePending() throws Exception {
        String idHex = client.hero(GIFT)._idHex;
        client.gm("钱包-改变钱包数量", "0", "1", "200");
        client.send(LimitChangeExeReq.class, Map.of("id", idHex));
        client.awaitMsg(LimitChangeDataResp.class);
        assertEquals("[英雄转换失败]", client.ask(LimitChangeExeReq.class, Map.of("id", idHex)));
        assertEquals(100, client.master().wallet.m0);
    }
}
