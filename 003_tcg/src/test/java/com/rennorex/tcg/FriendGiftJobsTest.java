package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.friend.msg.FriendAddResp;
import com.rennorex.tcg.game.friend.msg.FriendApplyHandleReq;
import com.rennorex.tcg.game.friend.msg.FriendApplySendReq;
import com.rennorex.tcg.game.friend.msg.FriendGiftHandleReq;
import com.rennorex.tcg.game.friend.msg.FriendGiftRecvResp;
import com.rennorex.tcg.game.friend.msg.FriendGiftRemoveResp;
import com.rennorex.tcg.game.friend.msg.FriendGiftSendReq;
import com.rennorex.tcg.game.friend.msg.FriendGiftSendResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Friend gifts on the started server (通用.xlsx · 全局变量 401: two gifts a day, 402: 100 gold back
 * for each): a player gifts two friends at once, one of them claims it for 100 gold and 10
 * friendship points (GDFriend's default), and a third gift of the day is refused.
 */
class FriendGiftJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;

    private static GameTestClient player() throws Exception {
        return new GameTestClient(server).enter("fgift" + ++players);
    }

    /** b applies to a, a accepts. */
    private static void befriend(GameTestClient a, GameTestClient b) throws Exception {
        b.send(FriendApplySendReq.class, Map.of("_idHex", a.masterIdHex));
        b.sync();
        FriendApplyHandleReq.Req req = new FriendApplyHandleReq.Req();
        req.applicantIdHex = b.masterIdHex;
        req.ok = true;
        a.send(FriendApplyHandleReq.class, req);
        a.awaitMsg(FriendAddResp.class);
        b.awaitMsg(FriendAddResp.class);
    }

    @Test
    void sendAndClaimGifts() throws Exception {
        try (GameTestClient a = player(); GameTestClient b = player(); GameTestClient c = player();
                GameTestClient d = player()) {
            befriend(a, b);
            befriend(a, c);
            befriend(a, d);
            long gold = a.master().wallet.m0;
            // b and c first: FriendPO.Sort orders the giftable friends, and only two fit a day
            a.send(FriendGiftSendReq.class, Map.of("ids", List.of(b.masterIdHex, c.masterIdHex)));
            Map<String, Object> sent = a.awaitMap(FriendGiftSendResp.class);
            assertEquals(2, sent.get("sentToday"));
            assertEquals(Map.of(b.masterIdHex, true, c.masterIdHex, true), sent.get("sentMap"));
            a.sync();
            assertEquals(gold + 200, a.master().wallet.m0);
            Map<?, ?> gift = (Map<?, ?>) b.awaitMap(FriendGiftRecvResp.class).get("item");
            assertEquals(a.masterIdHex, ((Map<?, ?>) gift.get("sender")).get("_idHex"));
            c.awaitMsg(FriendGiftRecvResp.class);

            long bGold = b.master().wallet.m0;
            b.send(FriendGiftHandleReq.class, Map.of("giftIdHex", ""));
            assertEquals(List.of(gift.get("_idHex")), b.awaitMap(FriendGiftRemoveResp.class).get("_idHexList"));
            b.sync();
            assertEquals(bGold + 100, b.master().wallet.m0);
            assertEquals(10, b.master().wallet.friendship);

            // nothing left to claim; the day's two gifts are spent
            b.assertNotice(FriendGiftHandleReq.class, Map.of("giftIdHex", ""), "[没有可以领取的礼物]");
            a.assertNotice(FriendGiftSendReq.class, Map.of("ids", List.of(d.masterIdHex)), "[今日赠送次数已用完]");
            assertEquals(gold + 200, a.master().wallet.m0);
            assertTrue(d.master().friend.gift.items.isEmpty());
        }
    }
}
